/*
 * Builds and holds a large set of public CommandAction objects from a ToolbarIcons bundle, and
 * provides a static XOR string decoder. Each label normally comes from Messages.lookup on a key
 * returned by CovarianceModel.decodeString, and the last constructor argument comes from
 * UniqueArraySet.decodeString. keyboardField and queueField take literal labels instead, and
 * keyboardField takes its last argument from CovarianceModel. Some actions get an icon image, and
 * several are switched inactive, disabled or both right after creation; the fields are public and
 * non-final, so any holder of the panel can read, toggle or replace them.
 */
package solvazo;

import unnamed.CovarianceModel;
import unnamed.UniqueArraySet;

public class ToolbarPanel {

    /**
     * Decodes a string by XOR-ing its characters from the end, alternating two masks.
     */
    public static String xorDecode(Object input) {

        int xorLow = 2 << 3 ^ 3;
        char[] buf;
        // A non-String argument throws ClassCastException here, while null passes the cast.
        input = (String)input;
        // A null input fails on length() with NullPointerException; the buffer always has the same
        // length as the input.
        buf = new char[((String)input).length()];

        // i starts at the last index and moves left, two characters per loop pass.
        int i = buf.length - 1;
        // Shifts bind before XOR: 1 << 3 is 8, 2 ^ 5 is 7, and 8 ^ 7 makes xorHigh 15.
        int xorHigh = 1 << 3 ^ (2 ^ 5);

        // 5 << 4 makes mask 80, which is applied to the last character and to every second
        // character counting leftward.
        int mask = 5 << 4;

        // Each pass writes index j with mask, then j - 1 with xorHigh, and j is then reset to the
        // updated i. For length 4, index 3 gets 80, index 2 gets 15, index 1 gets 80 and index 0
        // gets 15.
        for (int j = i; ; j = i) {

            // Even lengths leave here once the previous pass has written index 0 with xorHigh; an
            // empty input leaves at once and yields an empty string.
            if (j < 0) break;

            // Decrementing before the write keeps j as the write index and puts i one position
            // left of it.
            i--;
            buf[j] = (char)(((String)input).charAt(j) ^ mask);

            // Odd lengths leave here after index 0 is written with mask; a length-1 input gives
            // one character XORed with 80.
            if (i < 0) break;

            i--;
            // After the second decrement, i + 1 is the position directly left of j.
            buf[i + 1] = (char)(((String)input).charAt(i + 1) ^ xorHigh);

        }

        // Both exits come only after index 0 is written, so no slot keeps its default char.
        return new String(buf);
    }

    //
    // ToolbarItems
    //
    public CommandAction headerField;
    /**
     * Built with the same image24_21 icon as headerField.
     */
    public CommandAction scaleField;
    /**
     * Has no icon; the constructor leaves it both inactive and disabled.
     */
    public CommandAction hueField;
    /**
     * Uses image24_09, and the constructor leaves it inactive and disabled.
     */
    public CommandAction durationField;
    /**
     * Uses image24_02, the same icon as iconField, with no state changed.
     */
    public CommandAction holdField;
    /**
     * Uses image24_16 and starts inactive and disabled.
     */
    public CommandAction limitField;
    public CommandAction lineField;
    public CommandAction upField;
    public CommandAction errorLabel;
    /**
     * Shares image24_11 with exposureField.
     */
    public CommandAction volumeField;
    /**
     * Shares image24_06 with alignField, and both start inactive and disabled.
     */
    public CommandAction jumpField;
    public CommandAction alignField;
    public CommandAction iconField;
    public CommandAction matchField;
    public CommandAction colorField;
    public CommandAction jumpLabel;
    public CommandAction gapField;
    public CommandAction titleField;
    /**
     * Its label is built through a StringBuilder; only its active flag is cleared and its enabled
     * state is not touched.
     */
    public CommandAction imageField;
    public CommandAction outputField;
    public CommandAction bitrateField;
    public CommandAction nameField;
    public CommandAction widthLabel;
    public CommandAction frameField;
    /**
     * Its label is built with a StringBuilder, like imageField, lengthField, noteField and several
     * others.
     */
    public CommandAction alphaField;
    public CommandAction lengthField;
    public CommandAction noteField;
    public CommandAction unitField;
    public CommandAction rowField;
    public CommandAction rateField;
    public CommandAction sizeField;
    public CommandAction modeLabel;
    public CommandAction dimField;
    public CommandAction intervalField;
    public CommandAction jitterField;
    public CommandAction jobLabel;
    public CommandAction pageField;
    public CommandAction valueField;
    public CommandAction gridField;
    /**
     * StringBuilder label; it is set inactive but not disabled.
     */
    public CommandAction bufferField;
    public CommandAction keyField;
    public CommandAction markField;
    public CommandAction frameKeyField;
    public CommandAction buildField;
    /**
     * Set inactive in the constructor, with its enabled state left alone.
     */
    public CommandAction colorLabel;
    public CommandAction offsetField;
    /**
     * Uses image24_04; inactive and disabled after construction.
     */
    public CommandAction gammaField;
    public CommandAction amountField;
    /**
     * Inactive after construction, with its enabled state unchanged.
     */
    public CommandAction encodingField;
    /**
     * Same as encodingField: inactive, with its enabled state unchanged.
     */
    public CommandAction cropField;
    public CommandAction filterField;
    public CommandAction zoneField;
    /**
     * Only set inactive after construction.
     */
    public CommandAction kindField;
    /**
     * StringBuilder label, inactive only.
     */
    public CommandAction fileField;
    /**
     * StringBuilder label, inactive, enabled state untouched.
     */
    public CommandAction yLabel;
    /**
     * Uses image24_18; inactive but not disabled.
     */
    public CommandAction depthField;
    public CommandAction heightField;
    public CommandAction quotaField;
    /**
     * Shares image24_11 with volumeField, with no state changes.
     */
    public CommandAction exposureField;
    public CommandAction zoomField;
    public CommandAction fpsField;
    public CommandAction xLabel;
    public CommandAction pixelField;
    public CommandAction timeField;
    public CommandAction yField;
    public CommandAction marginField;
    /**
     * Uses image24_07, an icon no other action uses.
     */
    public CommandAction xField;
    public CommandAction buttonField;
    public CommandAction lengthLabel;
    /**
     * Takes a literal label rather than a Messages lookup, uses icon image20_03, and gets its last
     * argument from CovarianceModel.decodeString; it is the only action built that way.
     */
    public CommandAction keyboardField;
    /**
     * Takes a literal label and icon image20_01, with its last argument from UniqueArraySet like
     * the rest.
     */
    public CommandAction queueField;
    public CommandAction infoField;
    /**
     * Its image comes from icon20_38.getImage() rather than from a direct image field, and it is
     * left inactive.
     */
    public CommandAction previewLabel;
    public CommandAction fileCntField;
    public CommandAction sliderTextField;
    // clears the loaded sequence; enabled by its callers only while a sequence is loaded
    public CommandAction resetAction;
    // actions of the buttons in the main window's section panels
    public CommandAction editAction;
    /**
     * The numbered actions first through fourth, like the rest of this group, get no state changes
     * in the constructor.
     */
    public CommandAction firstAction;
    public CommandAction secondAction;
    public CommandAction thirdAction;
    public CommandAction fourthAction;
    public CommandAction refreshAction;
    public CommandAction leftAction;
    public CommandAction rightAction;
    public CommandAction toggleAction;
    public CommandAction markAction;
    public CommandAction zoomAction;
    public CommandAction lockAction;
    public CommandAction stripAction;
    // actions the workers enable and disable around their work (BatchProcessWorker, ProcessWorker, ProcessRowsTask)
    public CommandAction stopButton;
    /**
     * Like every action in this group, it is created with a label and a trailing string only, with
     * no icon.
     */
    public CommandAction runButton;
    public CommandAction cancelButton;
    public CommandAction browseButton;
    public CommandAction clearButton;
    public CommandAction photoItem;
    public CommandAction controllerItem;
    public CommandAction listItem;
    public CommandAction renderItem;
    public CommandAction editItem;
    public CommandAction outputItem;
    public CommandAction applyItem;
    // actions of the timelapse dialog, enabled once it is built (StartupWorker)
    public CommandAction startButton;
    /**
     * Like startButton, disabled at construction with its active flag untouched.
     */
    public CommandAction exportButton;
    // the export of the selected photos, enabled again once it ran (InfoLoadTask); the refresh of the loaded sequence, enabled while one is loaded (MemoryMonitorTick)
    public CommandAction exportAction;
    /**
     * No state is set on it in the constructor.
     */
    public CommandAction refreshItem;
    /**
     * Created by a field initializer, which Java runs before the constructor body, and created
     * without an icon.
     */
    public CommandAction labelField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));


    /**
     * Creates the actions in field order using two CommandAction shapes: label plus trailing
     * decoded string, or label plus image plus trailing string. A null icons argument throws
     * NullPointerException at the first icon read.
     */
    public ToolbarPanel(ToolbarIcons icons)
    {

       // Images are read from icons at this point, so the icons object must already hold them when
       // the panel is built.
       headerField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), icons.image24_21, UniqueArraySet.decodeString(""));
       scaleField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), icons.image24_21, UniqueArraySet.decodeString(""));
       hueField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       // The active flag and setEnabled are separate settings; actions like this one get both
       // switched off, while others get only one.
       hueField.active = false;
       hueField.setEnabled(false);
       durationField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), icons.image24_09, UniqueArraySet.decodeString(""));
       durationField.active = false;
       durationField.setEnabled(false);
       holdField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), icons.image24_02, UniqueArraySet.decodeString(""));
       limitField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), icons.image24_16, UniqueArraySet.decodeString(""));
       limitField.active = false;
       limitField.setEnabled(false);
       lineField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       upField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       errorLabel = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       volumeField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), icons.image24_11, UniqueArraySet.decodeString(""));
       jumpField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), icons.image24_06, UniqueArraySet.decodeString(""));
       jumpField.active = false;
       jumpField.setEnabled(false);
       alignField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), icons.image24_06, UniqueArraySet.decodeString(""));
       alignField.active = false;
       alignField.setEnabled(false);
       iconField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), icons.image24_02, UniqueArraySet.decodeString(""));
       matchField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       colorField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       jumpLabel = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       gapField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       titleField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       // The label is the looked-up text passed through a StringBuilder append instead of being
       // used directly.
       imageField = new CommandAction((new StringBuilder()).append(Messages.lookup(CovarianceModel.decodeString(""))).append("").toString(), UniqueArraySet.decodeString(""));
       // Only active is cleared, so enabled keeps whatever value CommandAction starts with.
       imageField.active = false;
       outputField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       bitrateField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       nameField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       widthLabel = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       frameField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       alphaField = new CommandAction((new StringBuilder()).append(Messages.lookup(CovarianceModel.decodeString(""))).append("").toString(), UniqueArraySet.decodeString(""));
       lengthField = new CommandAction((new StringBuilder()).append(Messages.lookup(CovarianceModel.decodeString(""))).append("").toString(), UniqueArraySet.decodeString(""));
       noteField = new CommandAction((new StringBuilder()).append(Messages.lookup(CovarianceModel.decodeString(""))).append("").toString(), UniqueArraySet.decodeString(""));
       unitField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       rowField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       rateField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       sizeField = new CommandAction((new StringBuilder()).append(Messages.lookup(CovarianceModel.decodeString(""))).append("").toString(), UniqueArraySet.decodeString(""));
       modeLabel = new CommandAction((new StringBuilder()).append(Messages.lookup(CovarianceModel.decodeString(""))).append("").toString(), UniqueArraySet.decodeString(""));
       dimField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       intervalField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       jitterField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       jobLabel = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       pageField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       valueField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       gridField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       bufferField = new CommandAction((new StringBuilder()).append(Messages.lookup(CovarianceModel.decodeString(""))).append("").toString(), UniqueArraySet.decodeString(""));
       // Only inactive; this constructor leaves bufferField enabled as created.
       bufferField.active = false;
       keyField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       markField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       frameKeyField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       buildField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       colorLabel = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       colorLabel.active = false;
       offsetField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       gammaField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), icons.image24_04, UniqueArraySet.decodeString(""));
       gammaField.active = false;
       gammaField.setEnabled(false);
       amountField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       encodingField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       encodingField.active = false;
       cropField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       cropField.active = false;
       filterField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       zoneField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       kindField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       kindField.active = false;
       fileField = new CommandAction((new StringBuilder()).append(Messages.lookup(CovarianceModel.decodeString(""))).append("").toString(), UniqueArraySet.decodeString(""));
       fileField.active = false;
       yLabel = new CommandAction((new StringBuilder()).append(Messages.lookup(CovarianceModel.decodeString(""))).append("").toString(), UniqueArraySet.decodeString(""));
       yLabel.active = false;
       depthField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), icons.image24_18, UniqueArraySet.decodeString(""));
       // Inactive, with an icon, but not disabled.
       depthField.active = false;
       heightField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       quotaField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       exposureField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), icons.image24_11, UniqueArraySet.decodeString(""));
       zoomField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       fpsField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       xLabel = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       pixelField = new CommandAction((new StringBuilder()).append(Messages.lookup(CovarianceModel.decodeString(""))).append("").toString(), UniqueArraySet.decodeString(""));
       timeField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       yField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       marginField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       xField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), icons.image24_07, UniqueArraySet.decodeString(""));
       buttonField = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       lengthLabel = new CommandAction((new StringBuilder()).append(Messages.lookup(CovarianceModel.decodeString(""))).append("").toString(), UniqueArraySet.decodeString(""));
       keyboardField = new CommandAction("", icons.image20_03, CovarianceModel.decodeString(""));
       queueField = new CommandAction("", icons.image20_01, UniqueArraySet.decodeString(""));
       infoField = new CommandAction((new StringBuilder()).append(Messages.lookup(CovarianceModel.decodeString(""))).append("").toString(), UniqueArraySet.decodeString(""));
       // getImage() is called on the icon object here, so icons.icon20_38 must be non-null.
       previewLabel = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), icons.icon20_38.getImage(), UniqueArraySet.decodeString(""));
       previewLabel.active = false;
       resetAction = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       // Both settings are cleared, as with hueField and the other fully switched-off actions.
       resetAction.active = false;
       // setEnabled(false) comes after active = false, the same order used for every action that
       // gets both changes.
       resetAction.setEnabled(false);
       editAction = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       firstAction = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       secondAction = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       thirdAction = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       fourthAction = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       refreshAction = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       leftAction = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       rightAction = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       toggleAction = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       markAction = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       zoomAction = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       lockAction = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       stripAction = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       stopButton = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       runButton = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       cancelButton = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       browseButton = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       clearButton = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       photoItem = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       controllerItem = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       listItem = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       renderItem = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       editItem = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       outputItem = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       applyItem = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       startButton = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       // Only setEnabled is called here, so active keeps its initial value.
       startButton.setEnabled(false);
       exportButton = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       exportButton.setEnabled(false);
       exportAction = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));
       // The last two actions get no state changes, unlike the two dialog actions just above.
       refreshItem = new CommandAction(Messages.lookup(CovarianceModel.decodeString("")), UniqueArraySet.decodeString(""));

    }

}
