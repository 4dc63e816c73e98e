/*
 * Typed view over a tag-keyed record block. Each tag is a static key that a name-looked-up id
 * table registers with a numeric id when the class initializes. Each accessor pair asks the
 * RecordBlockReader base whether that key is present and reads it as an int, int array, float,
 * float array, string or byte array. Three getters pass the stored int through a value type's
 * factory: StatusCode2, ExposureProgramValue and Tier. Constructing an instance hands a table
 * chosen by name to the base class, and every getter reads through the base's stored entries.
 */
package unnamed;


import solvazo.photo.MyImageFileFilter;

public class TiffMetadata extends RecordBlockReader {

    /**
     * Passes a table looked up by name to the base class. The tag keys are static, so their
     * registration has already run during class initialization before this constructor can
     * execute.
     */
    public TiffMetadata() {
            super(StringIdTable.forName(SubsamplingFilter.I("")));
        }

        /**
         * Test presence before reading when absence must be told apart from a stored value, since
         * what a getter yields for a missing key is decided by RecordBlockReader.
         */
        public boolean hasXResolution() {
            return containsEntry(xResolution);
        }
        
        /**
         * Reads every value under xResolution as an int array, unlike getYResolution, which reads
         * a single int from its own key.
         */
        public int[] getXResolutions() {
            return getInts(xResolution);
        }
        
        /**
         * Uses getInt, not getInts, so callers get one int for yResolution rather than the array
         * form used for the x key.
         */
        public int getYResolution() {
            return getInt(yResolution);
        }
        
        public boolean hasYResolution() {
            return containsEntry(yResolution);
        }
        
        /**
         * Presence check for jpegInterchange, the key that getJpegInterchange reads as raw bytes.
         */
        public boolean hasJpegInterchange() {
            return containsEntry(jpegInterchange);
        }
        
        /**
         * Returns the stored byte form through getBytes rather than a number; compare
         * getJpegTables, which reads its key as ints.
         */
        public byte[] getJpegInterchange() {
            return getBytes(jpegInterchange);
        }
        
        public boolean hasResolutionUnit() {
            return containsEntry(resolutionUnit);
        }
        
        /**
         * Single int read through getInt; check hasResolutionUnit first if a missing entry must be
         * detected.
         */
        public int getResolutionUnit() {
            return getInt(resolutionUnit);
        }
        
        public boolean hasSubIfdOffsets() {
            return containsEntry(subIfdOffsets);
        }
        
        /**
         * Reads subIfdOffsets as an int array, so callers that walk further directories get every
         * stored offset at once.
         */
        public int[] getSubIfdOffsets() {
            return getInts(subIfdOffsets);
        }
        
        public boolean hasSubsampleMode() {
            return containsEntry(subsampleMode);
        }
        
        /**
         * subsampleMode is read as one int, while the neighbouring colorMap key is read as an
         * array.
         */
        public int getSubsampleMode() {
            return getInt(subsampleMode);
        }
        
        public boolean hasColorMap() {
            return containsEntry(colorMap);
        }
        
        /**
         * Returns all colorMap values through getInts; the array length is whatever the base class
         * stored for this key.
         */
        public int[] getColorMap() {
            return getInts(colorMap);
        }
        
        public boolean hasTileOffsets() {
            return containsEntry(tileOffsets);
        }
        
        /**
         * Reads tileOffsets as an int array through the base class.
         */
        public int[] getTileOffsets() {
            return getInts(tileOffsets);
        }
        
        public boolean hasPaletteValues() {
            return containsEntry(paletteValues);
        }
        /**
         * paletteValues (id 4147) is a separate key from colorMap (id 22542), although both are
         * read as int arrays.
         */
        public int[] getPaletteValues() {
            return getInts(paletteValues);
        }
        
        public boolean hasStripByteCounts() {
            return containsEntry(stripByteCounts);
        }
        
        /**
         * stripByteCounts (id 4152) and stripCounts (id 4138) are distinct keys with their own
         * accessor pairs, both read as int arrays.
         */
        public int[] getStripByteCounts() {
            return getInts(stripByteCounts);
        }
        
        public boolean hasRowOffsets() {
            return containsEntry(rowOffsets);
        }
        
        /**
         * Reads rowOffsets, registered with id 4265, as an int array.
         */
        public int[] getRowOffsets() {
            return getInts(rowOffsets);
        }
        
        public boolean hasExtraSamples() {
            return containsEntry(extraSamples);
        }
        
        /**
         * Returns extraSamples as an int array through getInts.
         */
        public int[] getExtraSamples() {
            return getInts(extraSamples);
        }
        
        public boolean hasOrientation() {
            return containsEntry(orientation);
        }
        
        /**
         * Reads the numeric orientation key (id 4270) as one int; getOrientationTextValue reads a
         * different key, orientationText (id 2070), as a string.
         */
        public int getOrientation() {
            return getInt(orientation);
        }
        
        public boolean hasJpegTables() {
            return containsEntry(jpegTables);
        }
        
        /**
         * Reads jpegTables as ints, unlike jpegInterchange, which is returned as bytes.
         */
        public int[] getJpegTables() {
            return getInts(jpegTables);
        }
        
        public boolean hasSampleFormat() {
            return containsEntry(sampleFormat);
        }
        
        /**
         * sampleFormat is read as a single int through getInt.
         */
        public int getSampleFormat() {
            return getInt(sampleFormat);
        }
        
        public boolean hasDateOrigin() {
            return containsEntry(dateOrigin);
        }
        
        /**
         * dateOrigin is read as an int, not as text; the date and time text lives under the
         * separate dateTimeText key.
         */
        public int getDateOrigin() {
            return getInt(dateOrigin);
        }
        
        public boolean hasXmpBlock() {
            return containsEntry(xmpBlock);
        }
        
        /**
         * xmpBlock (id 6197) is read as ints, while xmlPacket (id 2059) is read as a string
         * through getXmlPacketText.
         */
        public int[] getXmpBlock() {
            return getInts(xmpBlock);
        }
        
        public boolean hasXmlPacket() {
            return containsEntry(xmlPacket);
        }
        
        /**
         * Returns the xmlPacket entry in string form through getString.
         */
        public String getXmlPacketText() {
            return getString(xmlPacket);
        }
        
        public boolean hasCompression() {
            return containsEntry(compression);
        }
        
        /**
         * Returns every compression value as an int array, so callers choose which element to use.
         */
        public int[] getCompressionValues() {
            return getInts(compression);
        }
        
        public boolean hasIccProfile() {
            return containsEntry(iccProfile);
        }
        
        /**
         * Reads iccProfile as one int through getInt.
         */
        public int getIccProfileOffset() {
            return getInt(iccProfile);
        }
        
        public boolean hasWhitePoint() {
            return containsEntry(whitePoint);
        }
        
        /**
         * whitePoint is read as a single float through getFloat, one of the two float-based single
         * reads with focalLength.
         */
        public float getWhitePoint() {
            return getFloat(whitePoint);
        }
        
        public boolean hasReferenceBlackWhite() {
            return containsEntry(referenceBlackWhite);
        }
        
        /**
         * Returns referenceBlackWhite as ints through getInts.
         */
        public int[] getReferenceBlackWhite() {
            return getInts(referenceBlackWhite);
        }
        
        public boolean hasLumaCoefficients() {
            return containsEntry(lumaCoefficients);
        }
        
        /**
         * lumaCoefficients is read as an int array through the base class.
         */
        public int[] getLumaCoefficients() {
            return getInts(lumaCoefficients);
        }
        
        public boolean hasGpsInfo() {
            return containsEntry(gpsInfo);
        }
        
       /**
        * Reads gpsInfo as an int array.
        */
       public int[] getGpsInfo() {
            return getInts(gpsInfo);
        }
        
        /**
         * Checks the same exifIfd key that getExifIfd converts.
         */
        public boolean hasExifIfdOffset() {
            return containsEntry(exifIfd);
        }
        
       /**
        * Converts the stored int with StatusCode2.fromCode, so the result for an unknown code
        * depends on that factory.
        */
       public StatusCode2 getExifIfd() {
            return StatusCode2.fromCode(getInt(exifIfd));
        }
        
        public boolean hasExposureProgram() {
            return containsEntry(exposureProgram);
        }
        
        /**
         * Maps the stored int to an ExposureProgramValue through its of factory.
         */
        public ExposureProgramValue getExposureProgram() {
            return ExposureProgramValue.of(getInt(exposureProgram));
        }
        
        public boolean hasIsoSpeed() {
            return containsEntry(isoSpeed);
        }
        
        public int[] getIsoSpeeds() {
            return getInts(isoSpeed);
        }
        
        public boolean hasExposureMode() {
            return containsEntry(exposureMode);
        }
        
        /**
         * Reads exposureMode as an int and maps it through Tier.of.
         */
        public Tier getExposureMode() {
            return Tier.of(getInt(exposureMode));
        }
        
        public boolean hasFocalLength() {
            return containsEntry(focalLength);
        }
        
        /**
         * focalLength is read as one float through getFloat.
         */
        public float getFocalLength() {
            return getFloat(focalLength);
        }
        
        public boolean hasImageWidth() {
            return containsEntry(imageWidth);
        }

        /**
         * Reads imageWidth (id 8199) as one int.
         */
        public int getImageWidth() {
            return getInt(imageWidth);
        }
        
        /**
         * bitsPerSample is read as a single int, not per sample.
         */
        public int getBitsPerSample() {
            return getInt(bitsPerSample);
        }
        
        public boolean hasBitsPerSample() {
            return containsEntry(bitsPerSample);
        }
        
        public int getCopyrightCode() {
            return getInt(copyright);
        }
        
        public boolean hasCopyright() {
            return containsEntry(copyright);
        }
        
        /**
         * descriptionText (id 2058) is read as a string, while imageDescription (id 12291) is a
         * separate key read as an int.
         */
        public String getDescriptionText() {
            return getString(descriptionText);
        }
        
        public boolean hasDescriptionText() {
            return containsEntry(descriptionText);
        }
        
        /**
         * Reads the makeText entry as a string through getString.
         */
        public String getMakeText() {
            return getString(makeText);
        }
        
        public boolean hasMakeText() {
            return containsEntry(makeText);
        }
        
        /**
         * Reads the modelText entry, registered with id 2064, as a string.
         */
        public String getModelText() {
            return getString(modelText);
        }
        
        public boolean hasModelText() {
            return containsEntry(modelText);
        }
        
        /**
         * Reads the softwareText entry as a string.
         */
        public String getSoftwareText() {
            return getString(softwareText);
        }
        
        public boolean hasSoftwareText() {
            return containsEntry(softwareText);
        }
        
        /**
         * Reads dateTimeText as a string; any parsing of the date is left to the caller.
         */
        public String getDateTimeText() {
            return getString(dateTimeText);
        }
        
        public boolean hasDateTimeText() {
            return containsEntry(dateTimeText);
        }
        
        /**
         * Reads the artistName key as a string; its presence check is hasArtist.
         */
        public String getArtistName() {
            return getString(artistName);
        }
        
        public boolean hasArtist() {
            return containsEntry(artistName);
        }
        
        /**
         * Reads labelText, registered with id 2071, as a string.
         */
        public String getLabelText() {
            return getString(labelText);
        }
        
        public boolean hasLabelText() {
            return containsEntry(labelText);
        }
        
        /**
         * Returns the text form stored under orientationText, separate from the numeric
         * orientation key.
         */
        public String getOrientationTextValue() {
            return getString(orientationText);
        }

        public boolean hasOrientationText() {
            return containsEntry(orientationText);
        }
        
        /**
         * Reads imageLength as a float array through getFloats, the only key here read in that
         * form.
         */
        public float[] getImageLengths() {
            return getFloats(imageLength);
        }
        
        public boolean hasImageLengths() {
            return containsEntry(imageLength);
        }
        
        public boolean hasPlanarConfigTag() {
            return containsEntry(planarConfig);
        }
        
        /**
         * planarConfig is read as one int through getInt.
         */
        public int getPlanarConfig() {
            return getInt(planarConfig);
        }
        
        /**
         * Reads ycbcrPositioning, registered with id 8197, as one int.
         */
        public int getYcbcrPositioning() {
            return getInt(ycbcrPositioning);
        }
        
        public boolean hasYcbcrPositioning() {
            return containsEntry(ycbcrPositioning);
        }
        
        public boolean hasFrameCount() {
            return containsEntry(frameCount);
        }
        
        /**
         * Reads frameCount (id 8200) as one int.
         */
        public int getFrameCountValue() {
            return getInt(frameCount);
        }
        
        public boolean hasChromaSubsampling() {
            return containsEntry(chromaSubsampling);
        }
        
        /**
         * chromaSubsampling is read as a single int, not as a pair of values.
         */
        public int getChromaSubsampling() {
            return getInt(chromaSubsampling);
        }

        public boolean hasPixelStride() {
            return containsEntry(pixelStride);
        }
        
        /**
         * Reads pixelStride (id 12299) as one int.
         */
        public int getPixelStride() {
            return getInt(pixelStride);
        }
        
        public boolean hasJpegProc() {
            return containsEntry(jpegProc);
        }
        
        /**
         * Reads jpegProc as an int through getInt.
         */
        public int getJpegProc() {
            return getInt(jpegProc);
        }
        
        public boolean hasImageDescription() {
            return containsEntry(imageDescription);
        }
        
        /**
         * Reads imageDescription as an int code; text descriptions come from getDescriptionText.
         */
        public int getImageDescriptionCode() {
            return getInt(imageDescription);
        }
        
        public boolean hasStripCounts() {
            return containsEntry(stripCounts);
        }
        
        /**
         * Reads the stripCounts key (id 4138) as an int array.
         */
        public int[] getStripCounts() {
            return getInts(stripCounts);
        }
        
        public boolean hasPhotometric() {
            return containsEntry(photometric);
        }
        
        /**
         * photometric is read as an int array through getInts.
         */
        public int[] getPhotometric() {
            return getInts(photometric);
        }
        
        public boolean hasSensorType() {
            return containsEntry(sensorType);
        }
        
        /**
         * Reads sensorType (id 12292) as one int.
         */
        public int getSensorType() {
            return getInt(sensorType);
        }
        
        public boolean hasAlphaFlag() {
            return containsEntry(alphaFlag);
        }
        
        /**
         * alphaFlag is returned as raw bytes through getBytes, even though its presence is tested
         * like any other key.
         */
        public byte[] getAlphaBytes() {
            return getBytes(alphaFlag);
        }
        
        public boolean hasIptcText() {
            return containsEntry(iptcText);
        }
        
        /**
         * Reads iptcText (id 2060) as a string.
         */
        public String getIptcText() {
            return getString(iptcText);
        }
        
        public boolean hasThumbnailBytes() {
            return containsEntry(thumbnailBytes);
        }
        
        /**
         * Returns the thumbnailBytes entry as a byte array through getBytes.
         */
        public byte[] getThumbnailBytes() {
            return getBytes(thumbnailBytes);
        }
        
        /**
         * Reads fNumber (id 4106) as one int.
         */
        public int getFNumber() {
            return getInt(fNumber);
        }
        
        public boolean hasFNumber() {
            return containsEntry(fNumber);
        }
       
        
        //tags
        public static final Object thumbnailBytes = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 0, SubsamplingFilter.I(""));
        /**
         * Every key is built the same way: the id table is looked up by name, and register binds a
         * numeric id to a second name and returns the object the accessors use as the key. Static
         * initializers run in declaration order, which here lists the ids in non-decreasing order,
         * starting from id 0 on the key above.
         */
        public static final Object alphaFlag = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 1, SubsamplingFilter.I(""));
        public static final Object jpegInterchange = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 50, SubsamplingFilter.I(""));
        public static final Object softwareText = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 2053, SubsamplingFilter.I(""));
        public static final Object makeText = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 2053, SubsamplingFilter.I(""));
        public static final Object descriptionText = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 2058, SubsamplingFilter.I(""));
        public static final Object xmlPacket = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 2059, SubsamplingFilter.I(""));
        public static final Object iptcText = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register(2060, SubsamplingFilter.I(""));
        public static final Object dateTimeText = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register(2061, SubsamplingFilter.I(""));
        public static final Object modelText = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 2064, SubsamplingFilter.I(""));
        public static final Object artistName = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register(2069, SubsamplingFilter.I(""));
        public static final Object orientationText = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 2070, SubsamplingFilter.I(""));
        public static final Object labelText = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register(2071, SubsamplingFilter.I(""));
        public static final Object fNumber = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register(4106, SubsamplingFilter.I(""));
        public static final Object exposureMode = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register(4112, SubsamplingFilter.I(""));
        public static final Object exposureProgram = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 4113, SubsamplingFilter.I(""));
        public static final Object jpegProc = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 4118, SubsamplingFilter.I(""));
        public static final Object resolutionUnit = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 4124, SubsamplingFilter.I(""));
        /**
         * The table name is given as two concatenated literals, which form one constant expression
         * and pass a single string just as a one-piece literal would.
         */
        public static final Object xResolution = StringIdTable.forName(MyImageFileFilter.reverseXorText(""
                + "")).register( 4137, SubsamplingFilter.I(""));
        public static final Object stripCounts = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register(4138, SubsamplingFilter.I(""));
        public static final Object photometric = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 4140, SubsamplingFilter.I(""));
        public static final Object subIfdOffsets = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 4141, SubsamplingFilter.I(""));
        public static final Object gpsInfo = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register(4144, SubsamplingFilter.I(""));
        public static final Object tileOffsets = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register(4145, SubsamplingFilter.I(""));
        public static final Object paletteValues = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 4147, SubsamplingFilter.I(""));
        public static final Object stripByteCounts = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register(4152, SubsamplingFilter.I(""));
        public static final Object rowOffsets = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 4265, SubsamplingFilter.I(""));
        public static final Object extraSamples = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register(4269, SubsamplingFilter.I(""));
        public static final Object orientation = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 4270, SubsamplingFilter.I(""));
        /**
         * This key backs both hasExifIfdOffset and getExifIfd, which turns its int into a
         * StatusCode2.
         */
        public static final Object exifIfd = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register(4276, SubsamplingFilter.I(""));
        public static final Object jpegTables = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 4277, SubsamplingFilter.I(""));
        public static final Object compression = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 6147, SubsamplingFilter.I(""));
        public static final Object iccProfile = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 6148, SubsamplingFilter.I(""));
        public static final Object subsampleMode = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register(6150, SubsamplingFilter.I(""));
        public static final Object whitePoint = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 6151, SubsamplingFilter.I(""));
        public static final Object sampleFormat = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register(6155, SubsamplingFilter.I(""));
        public static final Object lumaCoefficients = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 6158, SubsamplingFilter.I(""));
        public static final Object isoSpeed = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 6160, SubsamplingFilter.I(""));
        public static final Object referenceBlackWhite = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 6163, SubsamplingFilter.I(""));
        public static final Object focalLength = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 6164, SubsamplingFilter.I(""));
        public static final Object planarConfig = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register(6167, SubsamplingFilter.I(""));
        /**
         * imageLength is the key read as floats by getImageLengths, unlike the int-based
         * imageWidth key.
         */
        public static final Object imageLength = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 6168, SubsamplingFilter.I(""));
        public static final Object xmpBlock = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register(6197, SubsamplingFilter.I(""));
        public static final Object ycbcrPositioning = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 8197, SubsamplingFilter.I(""));
        public static final Object imageWidth = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 8199, SubsamplingFilter.I(""));
        public static final Object frameCount = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 8200, SubsamplingFilter.I(""));
        public static final Object bitsPerSample = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 10244, SubsamplingFilter.I(""));
        public static final Object dateOrigin = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 10247, SubsamplingFilter.I(""));
        public static final Object yResolution = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register(12290, SubsamplingFilter.I(""));
        public static final Object imageDescription = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 12291, SubsamplingFilter.I(""));
        public static final Object sensorType = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 12292, SubsamplingFilter.I(""));
        public static final Object chromaSubsampling = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 12298, SubsamplingFilter.I(""));
        public static final Object pixelStride = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 12299, SubsamplingFilter.I(""));
        public static final Object colorMap = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register(22542, SubsamplingFilter.I(""));
        /**
         * Last key registered, with the highest id here (22547). getCopyrightCode reads it as an
         * int.
         */
        public static final Object copyright = StringIdTable.forName(MyImageFileFilter.reverseXorText("")).register( 22547, SubsamplingFilter.I(""));


        /**
         * Pins the serialization version, so serialized instances stay readable only while this
         * value and the field layout stay compatible.
         */
        private static final long serialVersionUID = 3251780563890118907L;
        
}
