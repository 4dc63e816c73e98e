/*
 * Arithmetic-codes binary symbols under adaptive per-context states and writes the bytes into a
 * ByteOutputBuffer. Each symbol narrows the codeValue/range interval by its state's
 * probabilityTable value, then both registers double until range is at least 0x8000, and byteIn
 * moves a finished byte out whenever bitsLeft reaches zero, propagating carries and holding back
 * any 0xFF. flush terminates according to codingMode and resets the registers but not the
 * contexts. computeLength reports a length according to mode; in save-state mode it stores
 * register snapshots that replaySaved later turns into byte counts.
 */
package unnamed;

import jj2000.j2k.entropy.encoder.ByteOutputBuffer;
import jj2000.j2k.util.ArrayUtil;


public class MqDecoder {
    /**
     * Chooses the termination style flush applies; setCodingMode admits only 0 to 3.
     */
    public int codingMode;
    public static final int MODE_NORMAL = 0;
    public static final int MODE_RAW = 1;
    public static final int MODE_SAVE = 2;
    public static final int MODE_END = 3;
    /**
     * Chooses how computeLength measures the code, using the MODE_ZERO, MODE_BYPASS and
     * MODE_SAVE_STATE values, which reuse 0 to 2.
     */
    public int mode;
    public static final int MODE_ZERO = 0;
    public static final int MODE_BYPASS = 1;
    public static final int MODE_SAVE_STATE = 2;
    /**
     * Parallel snapshot arrays filled by saveState, one entry per computeLength call in save-state
     * mode; savedCount says how many are valid.
     */
    public int[] savedCodeValue;
    public int[] savedBitCount;
    public int[] savedRange;
    public int[] savedByte;
    public boolean[] savedPendingFlags;
    /**
     * Indexed by context state; the value is the sub-interval subtracted from range whenever a
     * symbol is coded in that state.
     */
    public static final int[] probabilityTable = {
        0x5601, 0x3401, 0x1801, 0x0ac1, 0x0521, 0x0221, 0x5601, 0x5401, 0x4801, 0x3801,
        0x3001, 0x2401, 0x1c01, 0x1601, 0x5601, 0x5401, 0x5101, 0x4801, 0x3801, 0x3401,
        0x3001, 0x2801, 0x2401, 0x2201, 0x1c01, 0x1801, 0x1601, 0x1401, 0x1201, 0x1101,
        0x0ac1, 0x09c1, 0x08a1, 0x0521, 0x0441, 0x02a1, 0x0221, 0x0141, 0x0111, 0x0085,
        0x0049, 0x0025, 0x0015, 0x0009, 0x0005, 0x0001, 0x5601
    };
    /**
     * State after an MPS that renormalizes. NLPS_TABLE gives the state after an LPS, and
     * switchTable marks states where an LPS also flips the context's MPS. All four tables have 47
     * entries.
     */
    public static final int[] NMPS_TABLE = {
        1, 2, 3, 4, 5, 38, 7, 8, 9, 10,
        11, 12, 13, 29, 15, 16, 17, 18, 19, 20,
        21, 22, 23, 24, 25, 26, 27, 28, 29, 30,
        31, 32, 33, 34, 35, 36, 37, 38, 39, 40,
        41, 42, 43, 44, 45, 45, 46
    };
    public static final int[] NLPS_TABLE = {
        1, 6, 9, 12, 29, 33, 6, 14, 14, 14,
        17, 18, 20, 21, 14, 14, 15, 16, 17, 18,
        19, 19, 20, 21, 22, 23, 24, 25, 26, 27,
        28, 29, 30, 31, 32, 33, 34, 35, 36, 37,
        38, 39, 40, 41, 42, 43, 46
    };
    public static final int[] switchTable = {
        1, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 1, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0
    };
    public static final int INITIAL_BITS = 12;
    /**
     * Low end of the interval. Bit 27 (0x8000000) catches a carry; bits 19 to 26, or 20 to 26
     * after a 0xFF, form the next byte.
     */
    public int codeValue;
    /**
     * Interval width, back at or above 0x8000 after every coded symbol.
     */
    public int range;
    /**
     * Byte held back until a later carry can no longer change it.
     */
    public int currentByte;
    public int[] contextIndex;
    public int[] contextMps;
    public int[] initialStates;
    /**
     * Bytes written so far. It stays -1 until the first byteIn, which discards the initial empty
     * byte without writing it.
     */
    public int outputCount;
    public int savedCount;
    public static final int SAVE_CAPACITY = 96;
    /**
     * Set while a 0xFF is held back; it is written just before the next non-0xFF byte, and the
     * byte after it carries only 7 code bits.
     */
    public boolean pendingFF;
    /**
     * Code bits still to shift before byteIn must move a byte out: 8 normally, 7 after a 0xFF.
     */
    public int bitsLeft;
    public ByteOutputBuffer output;

    /**
     * In save-state mode the entries of ids from count - savedCount up to count - 1 are walk start
     * positions matched to snapshots in order, and ids[count] is the upper limit, so ids needs
     * count + 1 entries. For each snapshot the saved bounds are aligned to the held byte and
     * compared against the bytes actually written until they straddle a byte boundary; that
     * position replaces the entry.
     */
    public void replaySaved(int[] ids, int count) {
        switch (mode) {
            case MODE_SAVE_STATE:
                int from = count - savedCount;
                int previous = (from - 1 >= 0) ? ids[from - 1] : 0;
                int to = ids[count];
                for (int i = 0; from < count; i++) {
                    int lower = savedCodeValue[i];
                    int upper = savedCodeValue[i] + savedRange[i];
                    int lowerByte = savedByte[i];
                    int upperByte = savedByte[i];
                    int lowerShifted = lower << savedBitCount[i];
                    // Shifting by the saved bitsLeft lines the bound up with the held byte; a bit
                    // at 0x8000000 is a carry added into that byte.
                    if ((lowerShifted & 0x8000000) != 0) {
                        lowerByte++;
                        lowerShifted &= 0x7FFFFFF;
                    }
                    int upperShifted = upper << savedBitCount[i];
                    if ((upperShifted & 0x8000000) != 0) {
                        upperByte++;
                        upperShifted &= 0x7FFFFFF;
                    }
                    boolean carry = savedPendingFlags[i];
                    // With a 0xFF pending at snapshot time, the walk starts one byte later and the
                    // 0x80 boundary below applies, because the following byte held only 7 bits.
                    int x = ids[from] + (carry ? 1 : 0);
                    while (true) {
                        if (x >= to) {
                            x = to;
                            break;
                        }
                        if (carry) {
                            if (lowerByte < 0x80 && upperByte >= 0x80) {
                                x--;
                                break;
                            }
                        } else if (lowerByte < 0x100 && upperByte >= 0x100) {
                            break;
                        }
                        // Positions below previous are read as 0 instead of the written byte.
                        int byteValue = (x >= previous) ? output.getByte(x) : 0;
                        int lowerSubtraction = lowerByte - byteValue;
                        int upperSubtraction = upperByte - byteValue;
                        x++;
                        // A 0xFF output byte means the next byte has 7 bits, so both bounds take 7
                        // new bits instead of 8.
                        if (byteValue == 255) {
                            lowerByte = (lowerSubtraction << 7) | ((lowerShifted >> 20) & 0x7F);
                            lowerShifted = (lowerShifted & 0xFFFFF) << 7;
                            upperByte = (upperSubtraction << 7) | ((upperShifted >> 20) & 0x7F);
                            upperShifted = (upperShifted & 0xFFFFF) << 7;
                            carry = true;
                        } else {
                            lowerByte = (lowerSubtraction << 8) | ((lowerShifted >> 19) & 0xFF);
                            lowerShifted = (lowerShifted & 0x7FFFF) << 8;
                            upperByte = (upperSubtraction << 8) | ((upperShifted >> 19) & 0xFF);
                            upperShifted = (upperShifted & 0x7FFFF) << 8;
                            carry = false;
                        }
                    }
                    // The entry becomes max(x, previous), with x already capped at to.
                    ids[from++] = (x >= previous) ? x : previous;
                }
                savedCount = 0;
                return;
            default:
                // Lengths must not decrease: clamp the earlier ones to the last
                if (count > 0 && ids[count - 1] > ids[count]) {
                    // Example: ids = [3, 7, 9, 5] with count 3 becomes [3, 5, 5, 5], stopping at
                    // 3, the first entry not above 5.
                    int val = ids[count];
                    count--;
                    do {
                        ids[count--] = val;
                    } while (count >= 0 && ids[count] > val);
                }
        }
    }

    /**
     * Codes one symbol in one context. For an MPS, the state value is subtracted from range; if
     * range is still at least 0x8000, only codeValue moves. Otherwise the MPS takes the larger
     * part and the state advances through NMPS_TABLE. One doubling suffices because the kept part
     * exceeds 0x4000 in both branches. An LPS takes the smaller part and then doubles until range
     * reaches 0x8000.
     */
    public final void decodeSingle(int symbol, int contextId) {
        final int oldCtxIndex = contextIndex[contextId];
        final int qeVal = probabilityTable[oldCtxIndex];
        if (symbol == contextMps[contextId]) {
            range -= qeVal;
            if (range >= 0x8000) {
                codeValue += qeVal;
            } else {
                if (range < qeVal) {
                    range = qeVal;
                } else {
                    codeValue += qeVal;
                }
                contextIndex[contextId] = NMPS_TABLE[oldCtxIndex];
                range = range << 1;
                codeValue = codeValue << 1;
                bitsLeft--;
                if (bitsLeft == 0) {
                    byteIn();
                }
            }
        } else {
            int newRange = range - qeVal;
            if (newRange < qeVal) {
                codeValue += qeVal;
            } else {
                newRange = qeVal;
            }
            if (switchTable[oldCtxIndex] != 0) {
                contextMps[contextId] = 1 - contextMps[contextId];
            }
            contextIndex[contextId] = NLPS_TABLE[oldCtxIndex];
            // Example: a kept width of 0x1801 doubles to 0x3002, 0x6004 and 0xC008, so numBits is
            // 3.
            int numBits = 0;
            do {
                newRange = newRange << 1;
                numBits++;
            } while (newRange < 0x8000);
            // codeValue shifts by the same count, in chunks that end exactly where bitsLeft hits
            // zero, so byteIn runs at each byte boundary, including when the two are equal. With
            // bitsLeft 2 and numBits 3: shift 2, byteIn, then shift 1, leaving 7 bits, or 6 after
            // a 0xFF.
            if (bitsLeft > numBits) {
                codeValue = codeValue << numBits;
                bitsLeft -= numBits;
            } else {
                do {
                    codeValue = codeValue << bitsLeft;
                    numBits -= bitsLeft;
                    byteIn();
                } while (bitsLeft <= numBits);
                codeValue = codeValue << numBits;
                bitsLeft -= numBits;
            }
            range = newRange;
        }
    }

    public void setCodingMode(int mode) {
        if (mode < 0 || mode > 3) {
            throw new IllegalArgumentException(HexDumps.decodeText("") + mode);
        }
        codingMode = mode;
    }

    /**
     * Restores one context to its initial state with MPS 0.
     */
    public final void resetContext(int contextId) {
        contextIndex[contextId] = initialStates[contextId];
        contextMps[contextId] = 0;
    }

    public final int getNumContexts() {
        return contextIndex.length;
    }

    /**
     * Returns outputCount for the terminated code, then resets the registers and sets outputCount
     * back to -1; context states are kept.
     */
    public int flush() {
        switch (codingMode) {
            case MODE_NORMAL: {
                int limit = codeValue + range;
                // Setting the low 16 bits picks a value with trailing ones. If that reaches
                // codeValue + range, subtracting 0x8000 lands it back inside, because range is at
                // least 0x8000.
                codeValue = codeValue | 0xFFFF;
                if (codeValue >= limit) {
                    codeValue = codeValue - 0x8000;
                }
                // 27 - bitsLeft register bits remain to push out; each byteIn accounts for 8, or 7
                // when the held byte is 0xFF.
                int nrOfBits = 27 - bitsLeft;
                do {
                    codeValue = codeValue << bitsLeft;
                    if (currentByte != 0xFF) {
                        nrOfBits = nrOfBits - 8;
                    } else {
                        nrOfBits = nrOfBits - 7;
                    }
                    byteIn();
                } while (nrOfBits > 0);
                // nrOfBits ends at zero or below, and its negation is the count of unused low bits
                // in the last byte, filled with ones: ending at -3 ORs in 0x07.
                currentByte |= (1 << -nrOfBits) - 1;
                if (currentByte != 0xFF) {
                    if (pendingFF) {
                        output.write(255);
                        pendingFF = false;
                        outputCount++;
                    }
                    output.write(currentByte);
                    outputCount++;
                } else {
                    // A final 0xFF stays pending, and the reset below clears pendingFF, so it is
                    // never written.
                    pendingFF = true;
                }
                break;
            }
            case MODE_RAW: {
                int starttemp = codeValue;
                int endtemp = codeValue + range;
                int endbite;
                int startbite = endbite = currentByte;
                // Both ends are shifted so the held byte lines up as in byteIn, with bit 27 again
                // marking a carry.
                int start = starttemp << bitsLeft;
                int end = endtemp << bitsLeft;
                // Propagate a carry out of the register into the pending byte
                if ((start & 0x8000000) != 0) {
                    if (startbite == 0xFF) {
                        pendingFF = true;
                        startbite = start >>> 20;
                        endbite = end >>> 20;
                        start = (start & 0xFFFFF) << 7;
                        end = (end & 0xFFFFF) << 7;
                    } else {
                        startbite++;
                        start &= 0xF7FFFFFF;
                    }
                }
                if ((end & 0x8000000) != 0) {
                    endbite++;
                    end &= 0xF7FFFFFF;
                }
                // Emit bytes until the interval can be identified by them
                while (true) {
                    // Bytes are emitted until the lower and upper bytes straddle 0x100, or 0x80
                    // after a 0xFF.
                    if (pendingFF) {
                        if (startbite <= 127 && endbite > 127) {
                            break;
                        }
                        output.write(255);
                        outputCount++;
                        pendingFF = false;
                    } else if (startbite <= 255 && endbite > 255) {
                        break;
                    }
                    if (startbite < 255) {
                        // While outputCount is still -1 the byte is counted but not written.
                        if (outputCount >= 0) {
                            output.write(startbite);
                        }
                        outputCount++;
                        endbite = ((endbite - startbite) << 8) | (end >>> 19 & 0xFF);
                        startbite = start >>> 19 & 0xFF;
                        start = (start & 0x7FFFF) << 8;
                        end = (end & 0x7FFFF) << 8;
                        continue;
                    }
                    // A lower byte of 255 is held as a pending 0xFF instead of being written, and
                    // the next byte takes 7 bits.
                    pendingFF = true;
                    endbite = ((endbite - startbite) << 7) | (end >> 20 & 0x7F);
                    startbite = start >> 20 & 0x7F;
                    start = (start & 0xFFFFF) << 7;
                    end = (end & 0xFFFFF) << 7;
                }
                break;
            }
            case MODE_SAVE:
            case MODE_END: {
                // 12 - bitsLeft bits still need shifting out; each byteIn supplies a fresh
                // bitsLeft until the count reaches zero or below.
                int y = 11 - bitsLeft + 1;
                codeValue = codeValue << bitsLeft;
                while (y > 0) {
                    byteIn();
                    y -= bitsLeft;
                    codeValue = codeValue << bitsLeft;
                }
                // Only MODE_SAVE fills the unused low bits of the last byte with ones.
                if (y < 0 && codingMode == MODE_SAVE) {
                    currentByte |= (1 << -y) - 1;
                }
                // This last byteIn writes the final held byte.
                byteIn();
                break;
            }
            default:
                throw new Error(ServiceConfigurationError.I(""));
        }
        int z = outputCount;
        range = 32768;
        codeValue = 0;
        currentByte = 0;
        bitsLeft = INITIAL_BITS;
        pendingFF = false;
        outputCount = -1;
        return z;
    }

    /**
     * The snapshot arrays are allocated only when absent, so switching modes keeps earlier
     * snapshots; 96 equals SAVE_CAPACITY.
     */
    public void setMode(int modes) {
        if (modes != MODE_ZERO && modes != MODE_BYPASS && modes != MODE_SAVE_STATE) {
            throw new IllegalArgumentException(HexDumps.decodeText("") + modes);
        }
        if (modes == MODE_SAVE_STATE) {
            if (this.savedCodeValue == null) {
                this.savedCodeValue = new int[96];
            }
            if (savedBitCount == null) {
                savedBitCount = new int[96];
            }
            if (this.savedRange == null) {
                this.savedRange = new int[96];
            }
            if (this.savedByte == null) {
                this.savedByte = new int[96];
            }
            if (this.savedPendingFlags == null) {
                this.savedPendingFlags = new boolean[96];
            }
        }
        mode = modes;
    }

    /**
     * When full, all five arrays grow by 12 with the valid prefix copied so they stay parallel,
     * then the current registers are appended. The arrays exist only after
     * setMode(MODE_SAVE_STATE).
     */
    private void saveState() {
        if (savedCount == this.savedCodeValue.length) {
            int[] copy = this.savedCodeValue;
            this.savedCodeValue = new int[savedCount + 12];
            System.arraycopy(copy, 0, this.savedCodeValue, 0, savedCount);
            copy = savedBitCount;
            savedBitCount = new int[savedCount + 12];
            System.arraycopy(copy, 0, savedBitCount, 0, savedCount);
            copy = this.savedRange;
            this.savedRange = new int[savedCount + 12];
            System.arraycopy(copy, 0, this.savedRange, 0, savedCount);
            copy = this.savedByte;
            this.savedByte = new int[savedCount + 12];
            System.arraycopy(copy, 0, this.savedByte, 0, savedCount);
            boolean[] copyf = this.savedPendingFlags;
            this.savedPendingFlags = new boolean[savedCount + 12];
            System.arraycopy(copyf, 0, this.savedPendingFlags, 0, savedCount);
        }
        this.savedCodeValue[savedCount] = codeValue;
        savedBitCount[savedCount] = bitsLeft;
        this.savedRange[savedCount] = range;
        this.savedByte[savedCount] = currentByte;
        this.savedPendingFlags[savedCount] = pendingFF;
        savedCount++;
    }

    /**
     * In the first two modes this returns the byte count for terminating now, without changing
     * state: outputCount plus a pending 0xFF, the held byte, and 3 or 4 more depending on how many
     * register bits are in use.
     */
    public final int computeLength() {
        switch (mode) {
            case MODE_ZERO:
                // Example: bitsLeft 8 gives 19, within 22, so 3 bytes are added; bitsLeft 4 gives
                // 23 and adds 4.
                final int num2 = 27 - bitsLeft;
                int numbytes;
                if (num2 <= 22) {
                    numbytes = outputCount + (pendingFF ? 1 : 0) + 1 + 3;
                } else {
                    numbytes = outputCount + (pendingFF ? 1 : 0) + 1 + 4;
                }
                return numbytes;
            case MODE_BYPASS:
                // (11 - bitsLeft) + 16 is the same 27 - bitsLeft count, tested against 22 when the
                // held byte is 254 or 255 and against 23 otherwise.
                int num3 = (currentByte >= 254) ? 22 : 23;
                int numb;
                if ((11 - bitsLeft) + 16 <= num3) {
                    numb = outputCount + (pendingFF ? 1 : 0) + 1 + 3;
                } else {
                    numb = outputCount + (pendingFF ? 1 : 0) + 1 + 4;
                }
                return numb;
            case MODE_SAVE_STATE:
                // Records the registers for replaySaved and returns only the bytes written so far.
                saveState();
                return outputCount;
            default:
                throw new Error(ServiceConfigurationError.I(""));
        }
    }

    /**
     * initialStates needs at least getNumContexts entries; it is the array given to the
     * constructor itself, not a copy.
     */
    public final void resetContexts() {
        System.arraycopy(initialStates, 0, contextIndex, 0, contextIndex.length);
        ArrayUtil.intArraySet(contextMps, 0);
    }

    /**
     * Clears the output buffer, registers, contexts and snapshot count.
     */
    public final void reset() {
        output.reset();
        range = 32768;
        codeValue = 0;
        currentByte = 0;
        if (currentByte == 0xFF) {
            bitsLeft = 13;
        } else {
            bitsLeft = INITIAL_BITS;
        }
        resetContexts();
        outputCount = -1;
        pendingFF = false;
        savedCount = 0;
    }

    /**
     * Every context starts from initContext with MPS 0, and outputCount -1 makes the first byteIn
     * drop the initial empty byte.
     */
    public MqDecoder(ByteOutputBuffer newOutput, int numContexts, int[] initContext) {
        this.outputCount = -1;
        this.output = newOutput;
        this.contextIndex = new int[numContexts];
        this.contextMps = new int[numContexts];
        this.initialStates = initContext;
        range = 32768;
        codeValue = 0;
        if (currentByte == 0xFF) {
            bitsLeft = 13;
        } else {
            bitsLeft = INITIAL_BITS;
        }
        resetContexts();
        currentByte = 0;
    }

    /**
     * Moves one byte out of codeValue. The first call only loads currentByte. A held 0xFF becomes
     * pending, and the next byte takes 7 bits with no carry test. Without a carry, any pending
     * 0xFF and then the held byte are written and 8 new bits are loaded. A carry at bit 27
     * increments the held byte first; if it becomes 0xFF, it is held as pending instead of
     * written.
     */
    private void byteIn() {
        if (outputCount < 0) {
            currentByte = codeValue >>> 19;
            codeValue = codeValue & 0x7FFFF;
            bitsLeft = 8;
            outputCount++;
        } else if (currentByte == 0xFF) {
            pendingFF = true;
            currentByte = codeValue >>> 20;
            codeValue = codeValue & 0xFFFFF;
            bitsLeft = 7;
        } else if (codeValue < 134217728) {
            if (pendingFF) {
                output.write(255);
                pendingFF = false;
                outputCount++;
            }
            output.write(currentByte);
            outputCount++;
            currentByte = codeValue >>> 19;
            codeValue = codeValue & 0x7FFFF;
            bitsLeft = 8;
        } else {
            currentByte++;
            if (currentByte == 0xFF) {
                pendingFF = true;
                // Clears the carry bit before taking the 7-bit byte.
                codeValue = codeValue & 0x7FFFFFF;
                currentByte = codeValue >>> 20;
                codeValue = codeValue & 0xFFFFF;
                bitsLeft = 7;
            } else {
                if (pendingFF) {
                    output.write(255);
                    pendingFF = false;
                    outputCount++;
                }
                output.write(currentByte);
                outputCount++;
                // The & 0xFF drops the carry bit from the next byte.
                currentByte = (codeValue >>> 19) & 0xFF;
                codeValue = codeValue & 0x7FFFF;
                bitsLeft = 8;
            }
        }
    }

    /**
     * Codes len symbols, action[i] in context consuming[i], with the same steps as decodeSingle,
     * keeping range in a local until the end.
     */
    public final void decodeSymbols(int[] action, int[] consuming, int len) {
        int localRange = range;
        for (int ind = 0; ind < len; ind++) {
            final int contextId = consuming[ind];
            final int oldCtxIndex = contextIndex[contextId];
            final int qeVal = probabilityTable[oldCtxIndex];
            if (action[ind] == contextMps[contextId]) {
                localRange -= qeVal;
                if (localRange >= 0x8000) {
                    codeValue += qeVal;
                } else {
                    if (localRange < qeVal) {
                        localRange = qeVal;
                    } else {
                        codeValue += qeVal;
                    }
                    contextIndex[contextId] = NMPS_TABLE[oldCtxIndex];
                    localRange = localRange << 1;
                    codeValue = codeValue << 1;
                    bitsLeft--;
                    if (bitsLeft == 0) {
                        byteIn();
                    }
                }
            } else {
                localRange -= qeVal;
                if (localRange < qeVal) {
                    codeValue += qeVal;
                } else {
                    localRange = qeVal;
                }
                if (switchTable[oldCtxIndex] != 0) {
                    contextMps[contextId] = 1 - contextMps[contextId];
                }
                contextIndex[contextId] = NLPS_TABLE[oldCtxIndex];
                int numBits = 0;
                do {
                    localRange = localRange << 1;
                    numBits++;
                } while (localRange < 0x8000);
                if (bitsLeft > numBits) {
                    codeValue = codeValue << numBits;
                    bitsLeft -= numBits;
                } else {
                    do {
                        codeValue = codeValue << bitsLeft;
                        numBits -= bitsLeft;
                        byteIn();
                    } while (bitsLeft <= numBits);
                    codeValue = codeValue << numBits;
                    bitsLeft -= numBits;
                }
            }
        }
        range = localRange;
    }

    /**
     * Codes symnum copies of one symbol in one context.
     */
    public final void decodeSymbolRun(int symbol, int contextId, int symnum) {
        int ctxState = contextIndex[contextId];
        int qeVal = probabilityTable[ctxState];
        int mpsCount;
        // mpsCount is how many MPS codings fit before range drops below 32768: range 40960 with
        // value 6145 gives 8192 / 6145 + 1 = 2. A value of at most 16384 keeps range above it
        // throughout such a run, so no part swap is needed and the amounts can be subtracted at
        // once.
        if (qeVal <= 16384 && symbol == contextMps[contextId]
                && (mpsCount = (range - 32768) / qeVal + 1) > 1) {
            // Several MPS symbols fit before a renormalization is needed
            do {
                if (symnum <= mpsCount) {
                    int amount = symnum * qeVal;
                    range -= amount;
                    codeValue += amount;
                    if (range >= 32768) {
                        contextIndex[contextId] = ctxState;
                        return;
                    }
                    contextIndex[contextId] = NMPS_TABLE[ctxState];
                    range = range << 1;
                    codeValue = codeValue << 1;
                    bitsLeft--;
                    if (bitsLeft == 0) {
                        byteIn();
                    }
                    return;
                }
                // The run exceeds what fits, so mpsCount symbols are coded, the state advances,
                // and one doubling renormalizes, since range stayed at or above 16384, before the
                // count is recomputed.
                int amount = mpsCount * qeVal;
                codeValue += amount;
                range -= amount;
                ctxState = NMPS_TABLE[ctxState];
                qeVal = probabilityTable[ctxState];
                range = range << 1;
                codeValue = codeValue << 1;
                bitsLeft--;
                if (bitsLeft == 0) {
                    byteIn();
                }
                // The loop only exits through the returns, because this path runs only when symnum
                // exceeds mpsCount, leaving symnum above zero.
                symnum -= mpsCount;
                mpsCount = (range - 32768) / qeVal + 1;
            } while (symnum > 0);
        } else {
            // Codes symbols one by one as in decodeSingle, keeping state and range in locals until
            // the loop ends; the do-while codes at least one symbol even when symnum is below 1.
            int q = range;
            do {
                if (symbol == contextMps[contextId]) {
                    q -= qeVal;
                    if (q >= 0x8000) {
                        codeValue += qeVal;
                    } else {
                        if (q < qeVal) {
                            q = qeVal;
                        } else {
                            codeValue += qeVal;
                        }
                        ctxState = NMPS_TABLE[ctxState];
                        qeVal = probabilityTable[ctxState];
                        q = q << 1;
                        codeValue = codeValue << 1;
                        bitsLeft--;
                        if (bitsLeft == 0) {
                            byteIn();
                        }
                    }
                } else {
                    q -= qeVal;
                    if (q < qeVal) {
                        codeValue += qeVal;
                    } else {
                        q = qeVal;
                    }
                    if (switchTable[ctxState] != 0) {
                        contextMps[contextId] = 1 - contextMps[contextId];
                    }
                    ctxState = NLPS_TABLE[ctxState];
                    qeVal = probabilityTable[ctxState];
                    int renDiff = 0;
                    do {
                        q = q << 1;
                        renDiff++;
                    } while (q < 0x8000);
                    if (bitsLeft > renDiff) {
                        codeValue = codeValue << renDiff;
                        bitsLeft -= renDiff;
                    } else {
                        do {
                            codeValue = codeValue << bitsLeft;
                            renDiff -= bitsLeft;
                            byteIn();
                        } while (bitsLeft <= renDiff);
                        codeValue = codeValue << renDiff;
                        bitsLeft -= renDiff;
                    }
                }
            } while (--symnum > 0);
            contextIndex[contextId] = ctxState;
            range = q;
        }
    }
}
