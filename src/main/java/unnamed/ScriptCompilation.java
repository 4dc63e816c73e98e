package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Encapsulates a compiled script
 *
 */
public final class ScriptCompilation {
	/**
	 * Collection of all script instructions
	 */
	private final List items;
	
	/**
	 * Root converter
	 */
	private final ConverterRegistry root;
	
	/**
	 * Event handlers
	 */
	private final FontTableInfo[] handlers;

	public ConverterRegistry getRoot() {
		return root;
	}

	/**
	 * Sorts the instructions of the given reader by type
	 * @param instSet reader over the instructions
	 */
	public ScriptCompilation(final DataReader instSet){
		List instList = new ArrayList();
		List keyList = new ArrayList();
		List colorPointList = new ArrayList();
		List filterList = new ArrayList();
		List sourceList = new ArrayList();
		List eventhandlerList = new ArrayList();
		ByteSerializable lastInst = null;
		
		while(!InstructionSplitter.isBoundaryCode(instSet.getTag())){
			if(instSet.hasNext()){
				List addList = null;
				ByteSerializable nextInst = instSet.readNext();
				switch (nextInst.getTypeCode()) {
				case 1212:	
					// Check it's preceded by a numeric field
					if(!(lastInst instanceof NumericRecord)){
						throw new RuntimeException(ScriptMessages.decode(""));
					}
					
					addList = keyList;
					
					// Collect color points
					NumericRecord key = (NumericRecord)lastInst;
					ColorPoint pt = new ColorPoint(key.getLength(),key.getAltShortValue());
					colorPointList.add(pt);			
					break;
					
				case 545:
					addList = filterList;
					break;
				
				case 566:	
					addList = sourceList;
					break;
				case 229:
					addList = eventhandlerList;
					break;
				default:
					addList = instList;			
					break;
				}
				
				addList.add(nextInst);
				lastInst = nextInst;
			}else{
				throw new RuntimeException(ComponentCodingParams.decode(""));
			}
		}	
	
		ColorKey[] keys = new ColorKey[keyList.size()];
		ColorPoint[] colorPoints = new ColorPoint[colorPointList.size()];
		ColorFilter[] cfilters = new ColorFilter[filterList.size()];
		ColorSource[] csources = new ColorSource[sourceList.size()];
		keyList.toArray(keys);	
		colorPointList.toArray(colorPoints);
		filterList.toArray(cfilters);
		sourceList.toArray(csources);
		
		items = instList;
        
        this.root = ConverterRegistry.create(keys, colorPoints, cfilters, csources);
        
        // Build event handlers array
		this.handlers = new FontTableInfo[eventhandlerList.size()];
		eventhandlerList.toArray(handlers);
	}
	
	public static String decode(Object s) {
		int value = 5 << 3 ^ 2;
		String ns = "";
		s = (String) s;
		int L = ((String) s).length();
		char[] workArray = new char[L];
		int key = (2 ^ 5) << 4 ^ 2 << 1;
		int offset1 = L - 1;
		int mask1 = 2 << 3 ^ (3 ^ 5);
		while (offset1 >= 0) {
			workArray[offset1] = (char) (((String) s).charAt(offset1--) ^ mask1);
			if (offset1 >= 0) {
				workArray[offset1] = (char) (((String) s).charAt(offset1--) ^ key);
			} else {
				break;
			}
		}
		ns = new String(workArray);
		return ns;
	}

	
	/**
	 * Returns a reader over the collected instructions
	 * @return a reader over the collected instructions
	 */
	public DataReader iterator(){
		return new DataReader(items,0);
	}

	/**
	 *  Gets the event handlers
	 * @return the event handlers
	 */
	public FontTableInfo[] getHandlers(){
		return handlers;
	}

}
