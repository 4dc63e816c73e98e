/*
 * Splits a character stream into tokens using two lexical states, each with a literal-string
 * matcher that falls back to a bit-set simulated NFA. nextToken reads the first character,
 * dispatches on curLexState to startTokenMatch (state 0) or matchSymbolToken (state 1), then
 * pushes back unused lookahead and builds a LayoutNode through buildToken. The literal matchers
 * keep a bit mask of candidate kinds and narrow it one character per method. When no literal can
 * continue, they hand a start state to runNfaAlt or runNfa, which extend the match for as long as
 * any NFA state survives. The NFA runs share mutable scratch fields (jjstateSet, jjrounds,
 * jjround, jjnewStateCnt), so one instance must not be used from two threads at once.
 */
package unnamed;


import java.io.IOException;
import java.io.PrintStream;

public class TokenManager implements LexerConstants
{
   /**
    * Write cursor into jjstateSet, where states for the next NFA step are appended; runNfa and
    * runNfaAlt set it to the start of the opposite half of the buffer before each run.
    */
   public int jjnewStateCnt;
   /**
    * Kind of the best match found so far for the current token; Integer.MAX_VALUE means nothing
    * has matched yet, and nextToken treats that as a lexical error.
    */
   public int jjmatchedKind;
   /**
    * Active lexical state, either 0 or 1; nextToken switches it after a match according to
    * nextLexicalState.
    */
   public int curLexState;
   /**
    * Zero-based index, within the current token, of the last character of the best match;
    * nextToken uses it to push back any lookahead read past that point.
    */
   public int jjmatchedPos;
   /**
    * State that reInit restores; it stays 0 because no shown code changes it.
    */
   public int defaultLexState;
   /**
    * Stamp for the current NFA step, compared with jjrounds so a state is queued at most once per
    * step; it is incremented at the top of each step and reset by reInitRounds before it can reach
    * Integer.MAX_VALUE.
    */
   public int jjround;
   /**
    * Character under examination, updated by every readChar and beginToken call in the matchers.
    */
   public char curChar;
   /**
    * Source of characters and of token position and image data; reInit swaps it for a new stream.
    */
   public PositionedCharStream input;
   public PrintStream debugStream = System.out;

   /**
    * Per-NFA-state stamp holding the jjround value in which that state was last added, so addState
    * can skip duplicates; its 38 slots cover the largest state number used by runNfa.
    */
   private final int[] jjrounds;
   /**
    * Double buffer of pending NFA states: runNfa uses halves [0,38) and [38,76), runNfaAlt uses
    * [0,8) and [8,16), and each step reads one half while writing the other.
    */
   private final int[] jjstateSet;

   /**
    * Bit vector tables that inHighCharClass and inLowCharClass index by the i1 and i2 values
    * computed from characters at or above 128.
    */
   public static final long[] jjbitVec1 = {};
   public static final long[] jjbitVec0 = new long[] {};
   public static final long[] jjbitVec7 = new long[] {};
   public static final long[] jjbitVec2 = new long[] {};
   public static final long[] jjbitVec3 = new long[] {};
   public static final long[] jjbitVec4 = new long[] {};
   public static final long[] jjbitVec5 = new long[] {};
   public static final long[] jjbitVec6 = new long[] {};
   /**
    * Flat list of successor NFA states; addStateRange, addStatePair and pushStatePath read it
    * through start and end indices rather than state numbers.
    */
   public static final int[] jjnextStates = new int[] {};
   /**
    * Fixed token image per kind, indexed by jjmatchedKind; a null entry makes buildToken take the
    * image from the input instead.
    */
   public static final String[] jjstrLiteralImages = new String[]
   {
      "", null, Captions.decodeString(""), XMLSerializer.I((Object) ""), null, null, null, null, null, null,
      null, null, null, null, Captions.decodeString(""), XMLSerializer.I((Object) ""), Captions.decodeString(""), "", "",
      XMLSerializer.I((Object) ""), Captions.decodeString(""), XMLSerializer.I((Object) ""), Captions.decodeString(""),
      XMLSerializer.I((Object) ""), "", "", Captions.decodeString(""), "", XMLSerializer.I((Object) ""),
      Captions.decodeString(""), XMLSerializer.I((Object) ""), Captions.decodeString(""), XMLSerializer.I((Object) ""),
      Captions.decodeString(""), XMLSerializer.I((Object) ""), Captions.decodeString(""), XMLSerializer.I((Object) ""),
      Captions.decodeString(""), XMLSerializer.I((Object) ""), Captions.decodeString(""), XMLSerializer.I((Object) ""),
      Captions.decodeString(""), XMLSerializer.I((Object) ""), Captions.decodeString(""),
      XMLSerializer.I((Object) ""), "", "", "", Captions.decodeString(""),
      XMLSerializer.I((Object) ""), Captions.decodeString(""), "", XMLSerializer.I((Object) ""), null, null, null,
      null, null, null,
   };
   /**
    * One name per lexical state, in index order 0 and 1, which is the range setLexicalState
    * accepts.
    */
   public static final String[] lexStateNames =
   {
      Captions.decodeString(""), XMLSerializer.I((Object) ""),
   };
   /**
    * State to switch to after matching each kind, or -1 to stay; kinds 2 and 3 enter state 1 and
    * kind 17 returns to state 0, and its 59 entries cover kinds 0 through 58.
    */
   public static final int[] nextLexicalState =
   {
      -1, -1, 1, 1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, 0, -1, -1, -1, -1, -1, -1, -1,
      -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
      -1, -1, -1, -1, -1, -1, -1, -1,
   };
   /**
    * One bit per kind marking which matches become tokens: kind k is bit (k & 63) of word k >> 6,
    * so every kind up to 63 lives in this single word.
    */
   public static final long[] jjtoToken = new long[]
   {
      324259173170673167L,
   };
   /**
    * Uses the same one-bit-per-kind layout as jjtoToken.
    */
   public static final long[] jjtoSkip = new long[]
   {
      496L,
   };

   /**
    * Starts in lexical state 0; jjrounds starts as zeros while jjround starts at 0 and is
    * incremented before first use, so no state appears already added.
    */
   public TokenManager(PositionedCharStream stream)
   {
      // 76 is twice 38, which lets runNfa keep two full generations of states at once.
      jjrounds = new int[38];
      jjstateSet = new int[76];
      curLexState = 0;
      defaultLexState = 0;
      input = stream;
   }

   /**
    * Applies the requested starting state after base construction, so an out-of-range value throws
    * after the fields are set.
    */
   public TokenManager(PositionedCharStream stream, int lexState)
   {
      this(stream);
      setLexicalState(lexState);
   }

   public void setDebugStream(PrintStream stream)
   {
      debugStream = stream;
   }

   /**
    * Accepts only 0 or 1; any other value throws LexicalException with code 2 and leaves
    * curLexState as it was.
    */
   public void setLexicalState(int lexState)
   {
      if (lexState < 2 && lexState >= 0)
      {
         curLexState = lexState;
         return;
      }
      throw new LexicalException(Captions.decodeString("") + lexState
         + XMLSerializer.I((Object) ""), 2);
   }

   /**
    * Resets matching counters and the lexical state so the instance can be reused on a new stream
    * without keeping data from the previous one.
    */
   public void reInit(PositionedCharStream stream)
   {
      jjnewStateCnt = 0;
      jjmatchedPos = 0;
      curLexState = defaultLexState;
      input = stream;
      // Clears the per-state stamps so leftover values from the old stream cannot stop states from
      // being queued.
      reInitRounds();
   }

   public void reInitWithState(PositionedCharStream stream, int lexState)
   {
      reInit(stream);
      setLexicalState(lexState);
   }

   /**
    * Sets every jjrounds entry to Integer.MIN_VALUE and jjround to one above it, so no state
    * matches the current round until addState stamps it.
    */
   private final void reInitRounds()
   {
      jjround = -2147483647;
      int i = 38;
      while (i-- > 0)
         jjrounds[i] = Integer.MIN_VALUE;
   }

   /**
    * Loops until it can return a token: kinds whose jjtoToken bit is clear only change the lexical
    * state and restart the loop. End of input at the start of a token produces a kind-0 token, and
    * no match throws LexicalException.
    */
   public LayoutNode nextToken()
   {
      LayoutNode specialToken = null;
      int curPos = 0;

      while (true)
      {
         try
         {
            // beginToken marks the token start; an IOException here is treated as end of input and
            // yields a kind-0 token whose image and positions come from buildToken.
            curChar = input.beginToken();
         }
         catch (IOException e)
         {
            jjmatchedKind = 0;
            LayoutNode matchedToken = buildToken();
            return matchedToken;
         }

         switch (curLexState)
         {
            case 0:
               // Resets the sentinel so the later check can tell whether the matchers found
               // anything.
               jjmatchedKind = Integer.MAX_VALUE;
               jjmatchedPos = 0;
               curPos = startTokenMatch();
               break;
            case 1:
               try
               {
                  input.backup(0);
                  // skip whitespace characters
                  while (curChar <= 32 && (0x100002600L & 1L << curChar) != 0L)
                     curChar = input.beginToken();
               }
               catch (IOException e)
               {
                  // Running out of input while skipping whitespace restarts the outer loop, so the
                  // next beginToken call decides what follows.
                  continue;
               }
               jjmatchedKind = Integer.MAX_VALUE;
               jjmatchedPos = 0;
               curPos = matchSymbolToken();
               // If nothing longer than one character matched and no lower kind was found, the
               // single character becomes kind 58, so state 1 only fails when the NFA left the
               // kind at its sentinel.
               if (jjmatchedPos == 0 && jjmatchedKind > 58)
               {
                  jjmatchedKind = 58;
               }
               break;
            default:
               break;
         }
         // Nothing matched at all, so control leaves the loop and reaches the error report below.
         if (jjmatchedKind == Integer.MAX_VALUE)
            break;
         // curPos counts characters consumed and jjmatchedPos is the last one kept; for example,
         // reading 5 characters with the best match ending at index 2 backs up 5 - 2 - 1 = 2.
         if (jjmatchedPos + 1 < curPos)
            input.backup(curPos - jjmatchedPos - 1);
         // Selects word jjmatchedKind >> 6 and bit jjmatchedKind & 63; with kind 17 that is bit 17
         // of word 0.
         if ((jjtoToken[jjmatchedKind >> 6] & 1L << (jjmatchedKind & 077)) != 0L)
         {
            LayoutNode matchedToken = buildToken();
            if (nextLexicalState[jjmatchedKind] != -1)
               curLexState = nextLexicalState[jjmatchedKind];
            return matchedToken;
         }
         // Non-token kinds produce no node, but they may still change the lexical state before the
         // next token is attempted.
         if (nextLexicalState[jjmatchedKind] != -1)
            curLexState = nextLexicalState[jjmatchedKind];
      }
      // The error position starts at the current end of the stream and is adjusted below depending
      // on whether the input is exhausted.
      int error_line = input.getEndLine();
      int error_column = input.getCurrentColumn();
      String error_after = null;
      boolean EOFSeen = false;
      try
      {
         // Reads one character and pushes it back, only to find out whether more input exists.
         input.readChar();
         input.backup(1);
      }
      catch (IOException e)
      {
         EOFSeen = true;
         // At end of input, a one-character attempt reports an empty remainder; otherwise it
         // reports the image read so far. A line break moves the error to the start of the next
         // line.
         error_after = curPos <= 1 ? "" : input.getImage();
         if (curChar != '\n' && curChar != '\r')
            error_column++;
         else
         {
            error_line++;
            error_column = 0;
         }
      }
      if (!EOFSeen)
      {
         input.backup(1);
         error_after = curPos <= 1 ? "" : input.getImage();
      }
      // Raised with code 0, carrying the lexical state and the offending character so the caller
      // can build a message.
      throw new LexicalException(EOFSeen, curLexState, error_line, error_column, error_after, curChar, 0);
   }

   /**
    * Creates the node for jjmatchedKind and copies the begin and end positions from the input, so
    * it must run before any backup or further read moves the stream.
    */
   public LayoutNode buildToken()
   {
      LayoutNode token = LayoutNode.create(jjmatchedKind);
      token.kind = jjmatchedKind;
      String curTokenImage = jjstrLiteralImages[jjmatchedKind];
      // Kinds with a fixed literal reuse the table string; the others copy whatever the input
      // reports as the current token text.
      token.image = curTokenImage == null ? input.getImage() : curTokenImage;
      token.beginLine = input.getBeginLine();
      token.beginColumn = input.getBeginColumn();
      token.endLine = input.getEndLine();
      token.endColumn = input.getCurrentColumn();
      return token;
   }

   // Lexical state 0: literal matching
   private final int startTokenMatch()
   {
      // Chooses how state 0 begins: '#' (35) and '$' (36) start two-character literals, '\\' (92)
      // records kind 4 and continues from NFA state 2, and any other character goes straight to
      // runNfaAlt from start state 7.
      switch (curChar)
      {
         case 35:
            return matchBraceStart(8L);
         case 36:
            return matchBraceStart(4L);
         case 92:
            return moveAndRun(0, 4, 2);
         default:
            return runNfaAlt(7, 0);
      }
   }

   /**
    * active holds the candidate kind as a bit (4 for kind 2 after '$', 8 for kind 3 after '#'). A
    * following '{' (123) completes that literal at position 1, so "${" gives kind 2 over two
    * characters.
    */
   private final int matchBraceStart(long active)
   {
      try
      {
         curChar = input.readChar();
      }
      catch (IOException e)
      {
         // At end of input after one character, stopStringLiteralDfa_0 may still record kind 1,
         // and one character counts as consumed.
         stopStringLiteralDfa_0(0, active);
         return 1;
      }
      switch (curChar)
      {
         case 123:
            if ((active & 4L) != 0L)
               return jjStopAtPos(1, 2);
            if ((active & 8L) != 0L)
               return jjStopAtPos(1, 3);
            break;
         default:
            break;
      }
      // Any character other than '{' drops the literal path and continues in the NFA from whatever
      // start state stopStringLiteralDfa_0 picks.
      return nfaMoveNext(0, active);
   }

   /**
    * When a literal candidate set fails at position pos, this records kind 1 if the prefix is also
    * valid as kind 1 and returns the NFA state to resume from; -1 means no state, so runNfaAlt
    * ends after one step.
    */
   private final int stopStringLiteralDfa_0(int pos, long active)
   {
      switch (pos)
      {
         case 0:
            // Each bit of active names a kind (bit 4 is kind 4); returning state 2 without setting
            // a kind keeps the kind that was recorded earlier.
            if ((active & 0x10L) != 0L)
               return 2;
            if ((active & 4L) != 0L)
            {
               jjmatchedKind = 1;
               return 4;
            }
            if ((active & 8L) != 0L)
            {
               jjmatchedKind = 1;
               return 6;
            }
            return -1;
         default:
            return -1;
      }
   }

   /**
    * Continues one character past pos in the state-0 NFA from the start state chosen by
    * stopStringLiteralDfa_0.
    */
   private final int nfaMoveNext(int pos, long active)
   {
      return runNfaAlt(stopStringLiteralDfa_0(pos, active), pos + 1);
   }

   /**
    * Records kind as matched up to pos before reading further, so that kind survives if the NFA
    * finds nothing longer or the input ends.
    */
   private final int moveAndRun(int pos, int kind, int state)
   {
      jjmatchedKind = kind;
      jjmatchedPos = pos;
      try
      {
         curChar = input.readChar();
      }
      catch (IOException e)
      {
         return pos + 1;
      }
      return runNfaAlt(state, pos + 1);
   }

   // NFA for lexical state 0
   private final int runNfaAlt(int startState, int curPos)
   {
      // Simulates the state-0 NFA one character per pass, and the returned value is the number of
      // characters consumed. Each pass moves the live states to their successors and keeps the
      // lowest accepting kind, so a later pass that accepts makes the match longer.
      int startsAt = 0;
      // States for the next pass go into the other half of the 8-slot double buffer, starting at
      // index 8 when the current half begins at 0.
      jjnewStateCnt = 8;
      int i = 1;
      jjstateSet[0] = startState;
      int kind = Integer.MAX_VALUE;
      while (true)
      {
         // A fresh stamp per pass lets addState accept each state again; near overflow the stamps
         // are reset instead of wrapping.
         if (++jjround == Integer.MAX_VALUE)
            reInitRounds();
         // Characters below 64 are tested with one bit of a 64-bit mask, for example '#' (35) is
         // bit 35 of 1L << curChar.
         if (curChar < 64)
         {
            long l = 1L << curChar;
            do
            {
               // Pops states from the current half, indexes i-1 down to startsAt, and decides for
               // each one whether it accepts and which successors to queue.
               switch (jjstateSet[--i])
               {
                  case 0:
                     if ((~0x1800000000L & l) == 0L)
                        break;
                     // A kind is lowered, never raised, so when several states accept in one pass
                     // the smallest kind number wins.
                     if (kind > 1)
                        kind = 1;
                     addStateRange(0, 3);
                     break;
                  case 2:
                     if ((0x1800000000L & l) == 0L)
                        break;
                     if (kind > 1)
                        kind = 1;
                     addStateRange(0, 3);
                     break;
                  case 3:
                     if (curChar == 36)
                        jjstateSet[jjnewStateCnt++] = 4;
                     break;
                  case 4:
                     if ((~0x1000000000L & l) == 0L)
                        break;
                     if (kind > 1)
                        kind = 1;
                     addStateRange(0, 3);
                     break;
                  case 5:
                     if (curChar == 35)
                        jjstateSet[jjnewStateCnt++] = 6;
                     break;
                  case 6:
                     if ((~0x800000000L & l) == 0L)
                        break;
                     if (kind > 1)
                        kind = 1;
                     addStateRange(0, 3);
                     break;
                  case 7:
                     if ((~0x1800000000L & l) != 0L)
                     {
                        if (kind > 1)
                           kind = 1;
                        addStateRange(0, 3);
                     }
                     else if ((0x1800000000L & l) != 0L && kind > 1)
                        kind = 1;
                     if (curChar == 35)
                     {
                        jjstateSet[jjnewStateCnt++] = 6;
                        break;
                     }
                     if (curChar == 36)
                        jjstateSet[jjnewStateCnt++] = 4;
                     break;
                  default:
                     break;
               }
            } while (i != startsAt);
         }
         else if (curChar < 128)
         {
            // For 64 to 127 only the low six bits pick the mask bit; '\\' (92) maps to bit 28.
            long l = 1L << (curChar & 077);
            do
            {
               switch (jjstateSet[--i])
               {
                  case 0:
                     if ((~0x10000000L & l) == 0L)
                        break;
                     if (kind > 1)
                        kind = 1;
                     addStateRange(0, 3);
                     break;
                  case 1:
                     if (curChar == 92)
                        jjstateSet[jjnewStateCnt++] = 2;
                     break;
                  case 2:
                     if (curChar != 92)
                        break;
                     if (kind > 1)
                        kind = 1;
                     addStateRange(0, 3);
                     break;
                  case 4:
                  case 6:
                     if ((0xf7ffffffffffffffL & l) == 0L)
                        break;
                     if (kind > 1)
                        kind = 1;
                     addStateRange(0, 3);
                     break;
                  case 7:
                     if ((~0x10000000L & l) != 0L)
                     {
                        if (kind > 1)
                           kind = 1;
                        addStateRange(0, 3);
                        break;
                     }
                     if (curChar == 92)
                        jjstateSet[jjnewStateCnt++] = 2;
                     break;
                  default:
                     break;
               }
            } while (i != startsAt);
         }
         else
         {
            // Splits characters from 128 up into high and low bytes; for 0x3042, hiByte is 48, i1
            // is 0, l1 is 1L << 48, i2 is 1 and l2 is 1L << 2.
            int hiByte = curChar >> 8;
            int i1 = hiByte >> 6;
            long l1 = 1L << (hiByte & 077);
            int i2 = (curChar & 0xff) >> 6;
            long l2 = 1L << (curChar & 077);
            do
            {
               switch (jjstateSet[--i])
               {
                  case 0:
                  case 4:
                  case 6:
                  case 7:
                     if (!inLowCharClass(hiByte, i1, i2, l1, l2))
                        break;
                     if (kind > 1)
                        kind = 1;
                     addStateRange(0, 3);
                     break;
                  default:
                     break;
               }
            } while (i != startsAt);
         }
         // An accepting pass moves the recorded match end to this position, which produces
         // longest-match behaviour.
         if (kind != Integer.MAX_VALUE)
         {
            jjmatchedKind = kind;
            jjmatchedPos = curPos;
            kind = Integer.MAX_VALUE;
         }
         ++curPos;
         // Swaps the halves: the new states run from startsAt up to jjnewStateCnt. For example,
         // after a pass that read [0,1) and wrote indexes 8 and 9, i becomes 10, startsAt becomes
         // 8 and writing restarts at 0; if nothing was written, i equals the new startsAt and the
         // run stops.
         if ((i = jjnewStateCnt) == (startsAt = 8 - (jjnewStateCnt = startsAt)))
            return curPos;
         try
         {
            // End of input ends the run cleanly, keeping whatever match has been recorded.
            curChar = input.readChar();
         }
         catch (IOException e)
         {
            return curPos;
         }
      }
   }

   // Lexical state 1: keyword and operator matching
   private final int matchSymbolToken()
   {
      // Chooses how state 1 begins: single-character operators finish at once through jjStopAtPos,
      // and characters that may start longer literals pass the bit set of candidate kinds to
      // matchKeywordStart. Everything else goes to runNfa from state 0.
      switch (curChar)
      {
         case 33:
            // '!' is kept as kind 37 in case no second character follows; the candidate bit 2^35
            // lets "!=" become kind 35.
            jjmatchedKind = 37;
            return matchKeywordStart(34359738368L);
         case 37:
            return jjStopAtPos(0, 51);
         case 38:
            return matchKeywordStart(549755813888L);
         case 40:
            return jjStopAtPos(0, 19);
         case 41:
            return jjStopAtPos(0, 20);
         case 42:
            return jjStopAtPos(0, 45);
         case 43:
            return jjStopAtPos(0, 46);
         case 44:
            return jjStopAtPos(0, 24);
         case 45:
            return jjStopAtPos(0, 47);
         case 46:
            // '.' alone is kind 18, and runNfa continues from state 1, where a digit accepts kind
            // 10 at a later position, so ".5" becomes kind 10.
            return moveAndRunKind(0, 18, 1);
         case 47:
            return jjStopAtPos(0, 49);
         case 58:
            // ':' alone is kind 23; state 8 accepts letters, '#' or '$' as kind 54 at a later
            // position.
            return moveAndRunKind(0, 23, 8);
         case 60:
            // '<' is kept as kind 27, and candidate 2^31 lets "<=" finish as kind 31 in
            // matchKeywordStart.
            jjmatchedKind = 27;
            return matchKeywordStart(2147483648L);
         case 61:
            return matchKeywordStart(8589934592L);
         case 62:
            jjmatchedKind = 25;
            return matchKeywordStart(536870912L);
         case 63:
            return jjStopAtPos(0, 48);
         case 91:
            return jjStopAtPos(0, 21);
         case 93:
            return jjStopAtPos(0, 22);
         case 97:
            // Letters pass several candidate kinds at once; for 'n' the value is 2^16 + 2^36 +
            // 2^38, so kinds 16, 36 and 38 remain possible.
            return matchKeywordStart(1099511627776L);
         case 100:
            return matchKeywordStart(1125899906842624L);
         case 101:
            return matchKeywordStart(8813272891392L);
         case 102:
            return matchKeywordStart(32768L);
         case 103:
            return matchKeywordStart(1140850688L);
         case 105:
            return matchKeywordStart(17592186044416L);
         case 108:
            return matchKeywordStart(4563402752L);
         case 109:
            return matchKeywordStart(4503599627370496L);
         case 110:
            return matchKeywordStart(343597449216L);
         case 111:
            return matchKeywordStart(4398046511104L);
         case 116:
            return matchKeywordStart(16384L);
         case 124:
            return matchKeywordStart(2199023255552L);
         case 125:
            return jjStopAtPos(0, 17);
         default:
            // No literal starts with this character, so the NFA decides alone, starting from state
            // 0.
            return runNfa(0, 0);
      }
   }

   /**
    * Reads the second character and narrows the candidates. For example, '=' passes 2^33, and a
    * second '=' hits mask 0x200000000L, giving jjStopAtPos(1, 33) for a two-character token.
    */
   private final int matchKeywordStart(long active)
   {
      try
      {
         curChar = input.readChar();
      }
      catch (IOException e)
      {
         // At end of input after one character, stopStringLiteralDfa_1 may record kind 53 for a
         // letter prefix, and one character is reported as consumed.
         stopStringLiteralDfa_1(0, active);
         return 1;
      }
      switch (curChar)
      {
         case 38:
            if ((active & 0x8000000000L) != 0L)
               return jjStopAtPos(1, 39);
            break;
         case 61:
            if ((active & 0x20000000L) != 0L)
               return jjStopAtPos(1, 29);
            if ((active & 0x80000000L) != 0L)
               return jjStopAtPos(1, 31);
            if ((active & 0x200000000L) != 0L)
               return jjStopAtPos(1, 33);
            if ((active & 0x800000000L) != 0L)
               return jjStopAtPos(1, 35);
            break;
         case 97:
            // Passes to the next depth with a mask that is intersected with the surviving
            // candidates; 'f' then 'a' keeps 2^15 alive towards "false".
            return matchDelimKeyword(active, 32768L);
         case 101:
            if ((active & 0x40000000L) != 0L)
               return moveAndRunKind(1, 30, 6);
            if ((active & 0x100000000L) != 0L)
               return moveAndRunKind(1, 32, 6);
            if ((active & 0x1000000000L) != 0L)
               return moveAndRunKind(1, 36, 6);
            break;
         case 105:
            return matchDelimKeyword(active, 1125899906842624L);
         case 109:
            return matchDelimKeyword(active, 8796093022208L);
         case 110:
            return matchDelimKeyword(active, 18691697672192L);
         case 111:
            return matchDelimKeyword(active, 4503874505277440L);
         case 113:
            if ((active & 0x400000000L) != 0L)
               return moveAndRunKind(1, 34, 6);
            break;
         case 114:
            if ((active & 0x40000000000L) != 0L)
               return moveAndRunKind(1, 42, 6);
            return matchDelimKeyword(active, 16384L);
         case 116:
            if ((active & 0x4000000L) != 0L)
               return moveAndRunKind(1, 26, 6);
            if ((active & 0x10000000L) != 0L)
               return moveAndRunKind(1, 28, 6);
            break;
         case 117:
            return matchDelimKeyword(active, 65536L);
         case 124:
            if ((active & 0x20000000000L) != 0L)
               return jjStopAtPos(1, 41);
            break;
         default:
            break;
      }
      // No literal continues with this character, so the NFA resumes at position 1 from the state
      // chosen for the surviving candidates.
      return nfaStepWith(0, active);
   }

   /**
    * Third-character step; each method in this chain receives the previous candidates as old, ANDs
    * in the ones that can continue with the character just seen, and passes the result to the next
    * depth.
    */
   private final int matchDelimKeyword(long old, long active)
   {
      // If no candidate survives, the NFA resumes with the earlier set, so the prefix can still
      // become kind 53.
      if ((active &= old) == 0L)
         return nfaStepWith(0, old);
      try
      {
         curChar = input.readChar();
      }
      catch (IOException e)
      {
         stopStringLiteralDfa_1(1, active);
         // Two characters were consumed before the input ran out; stopStringLiteralDfa_1 decides
         // whether that prefix is still kind 53.
         return 2;
      }
      switch (curChar)
      {
         case 100:
            if ((active & 0x10000000000L) != 0L)
               return moveAndRunKind(2, 40, 6);
            if ((active & 0x10000000000000L) != 0L)
               return moveAndRunKind(2, 52, 6);
            break;
         case 108:
            return matchLetterKeyword(active, 98304L);
         case 112:
            return matchLetterKeyword(active, 8796093022208L);
         case 115:
            return matchLetterKeyword(active, 17592186044416L);
         case 116:
            if ((active & 0x4000000000L) != 0L)
               return moveAndRunKind(2, 38, 6);
            break;
         case 117:
            return matchLetterKeyword(active, 16384L);
         case 118:
            if ((active & 0x4000000000000L) != 0L)
               return moveAndRunKind(2, 50, 6);
            break;
         default:
            break;
      }
      return nfaStepWith(1, active);
   }

   /**
    * Fourth-character step; "tru" followed by 'e' (101) finishes kind 14 at position 3, and 'l'
    * (108) with bit 2^16 finishes kind 16 for "null".
    */
   private final int matchLetterKeyword(long old, long active)
   {
      if ((active &= old) == 0L)
         return nfaStepWith(1, old);
      try
      {
         curChar = input.readChar();
      }
      catch (IOException e)
      {
         stopStringLiteralDfa_1(2, active);
         return 3;
      }
      switch (curChar)
      {
         case 101:
            if ((active & 0x4000L) != 0L)
               return moveAndRunKind(3, 14, 6);
            break;
         case 108:
            if ((active & 0x10000L) != 0L)
               return moveAndRunKind(3, 16, 6);
            break;
         case 115:
            return matchAyEKeyword(active, 32768L);
         case 116:
            return matchAyEKeyword(active, 26388279066624L);
         default:
            break;
      }
      return nfaStepWith(2, active);
   }

   /**
    * Fifth-character step; "fals" plus 'e' gives kind 15 at position 4, and "empt" plus 'y' (121)
    * gives kind 43.
    */
   private final int matchAyEKeyword(long old, long active)
   {
      if ((active &= old) == 0L)
         return nfaStepWith(2, old);
      try
      {
         curChar = input.readChar();
      }
      catch (IOException e)
      {
         stopStringLiteralDfa_1(3, active);
         return 4;
      }
      switch (curChar)
      {
         case 97:
            return matchNKeyword(active, 17592186044416L);
         case 101:
            if ((active & 0x8000L) != 0L)
               return moveAndRunKind(4, 15, 6);
            break;
         case 121:
            if ((active & 0x80000000000L) != 0L)
               return moveAndRunKind(4, 43, 6);
            break;
         default:
            break;
      }
      return nfaStepWith(3, active);
   }

   /**
    * From here on, only candidate 2^44 remains, matched letter by letter through matchCase,
    * matchEKeyword, tryMatchO and matchFKeyword, spelling "instanceof" after the "inst" prefix.
    */
   private final int matchNKeyword(long old, long active)
   {
      if ((active &= old) == 0L)
         return nfaStepWith(3, old);
      try
      {
         curChar = input.readChar();
      }
      catch (IOException e)
      {
         stopStringLiteralDfa_1(4, active);
         return 5;
      }
      switch (curChar)
      {
         case 110:
            return matchCase(active, 17592186044416L);
         default:
            return nfaStepWith(4, active);
      }
   }

   private final int matchCase(long old, long active)
   {
      if ((active &= old) == 0L)
         return nfaStepWith(4, old);
      try
      {
         curChar = input.readChar();
      }
      catch (IOException e)
      {
         stopStringLiteralDfa_1(5, active);
         return 6;
      }
      switch (curChar)
      {
         case 99:
            return matchEKeyword(active, 17592186044416L);
         default:
            return nfaStepWith(5, active);
      }
   }

   private final int matchEKeyword(long old, long active)
   {
      if ((active &= old) == 0L)
         return nfaStepWith(5, old);
      try
      {
         curChar = input.readChar();
      }
      catch (IOException e)
      {
         stopStringLiteralDfa_1(6, active);
         return 7;
      }
      switch (curChar)
      {
         case 101:
            return tryMatchO(active, 17592186044416L);
         default:
            return nfaStepWith(6, active);
      }
   }

   private final int tryMatchO(long old, long active)
   {
      if ((active &= old) == 0L)
         return nfaStepWith(6, old);
      try
      {
         curChar = input.readChar();
      }
      catch (IOException e)
      {
         stopStringLiteralDfa_1(7, active);
         return 8;
      }
      switch (curChar)
      {
         case 111:
            return matchFKeyword(active, 17592186044416L);
         default:
            return nfaStepWith(7, active);
      }
   }

   /**
    * Last step of the longest literal: 'f' (102) at position 9 records kind 44 over ten
    * characters, and state 6 still lets a longer kind-53 run replace it.
    */
   private final int matchFKeyword(long old, long active)
   {
      if ((active &= old) == 0L)
         return nfaStepWith(7, old);
      try
      {
         curChar = input.readChar();
      }
      catch (IOException e)
      {
         stopStringLiteralDfa_1(8, active);
         return 9;
      }
      switch (curChar)
      {
         case 102:
            if ((active & 0x100000000000L) != 0L)
               return moveAndRunKind(9, 44, 6);
            break;
         default:
            break;
      }
      return nfaStepWith(8, active);
   }

   /**
    * Gives the NFA start state for candidates that failed at depth pos and, when the text so far
    * can stand as kind 53, records that kind and pos. A return of -1 means the NFA adds no state
    * and returns at once.
    */
   private final int stopStringLiteralDfa_1(int pos, long active)
   {
      switch (pos)
      {
         case 0:
            // A lone ':' resumes at state 8 and a lone '.' at state 1, while letter prefixes
            // resume at state 6.
            if ((active & 0x800000L) != 0L)
               return 8;
            if ((active & 0x40000L) != 0L)
               return 1;
            if ((active & 0x141d555401c000L) != 0L)
            {
               jjmatchedKind = 53;
               return 6;
            }
            return -1;
         case 1:
            // Two-character literals that were already complete resume in state 6 and keep the
            // kind set when they were recorded.
            if ((active & 0x41554000000L) != 0L)
               return 6;
            if ((active & 0x1419400001c000L) != 0L)
            {
               jjmatchedKind = 53;
               jjmatchedPos = 1;
               return 6;
            }
            return -1;
         case 2:
            if ((active & 0x14014000000000L) != 0L)
               return 6;
            if ((active & 0x18000001c000L) != 0L)
            {
               jjmatchedKind = 53;
               jjmatchedPos = 2;
               return 6;
            }
            return -1;
         case 3:
            if ((active & 0x14000L) != 0L)
               return 6;
            if ((active & 0x180000008000L) != 0L)
            {
               jjmatchedKind = 53;
               jjmatchedPos = 3;
               return 6;
            }
            return -1;
         case 4:
            if ((active & 0x80000008000L) != 0L)
               return 6;
            if ((active & 0x100000000000L) != 0L)
            {
               jjmatchedKind = 53;
               jjmatchedPos = 4;
               return 6;
            }
            return -1;
         case 5:
            if ((active & 0x100000000000L) != 0L)
            {
               jjmatchedKind = 53;
               jjmatchedPos = 5;
               return 6;
            }
            return -1;
         case 6:
            if ((active & 0x100000000000L) != 0L)
            {
               jjmatchedKind = 53;
               jjmatchedPos = 6;
               return 6;
            }
            return -1;
         case 7:
            if ((active & 0x100000000000L) != 0L)
            {
               jjmatchedKind = 53;
               jjmatchedPos = 7;
               return 6;
            }
            return -1;
         case 8:
            if ((active & 0x100000000000L) != 0L)
            {
               jjmatchedKind = 53;
               jjmatchedPos = 8;
               return 6;
            }
            return -1;
         default:
            return -1;
      }
   }

   /**
    * Continues the state-1 NFA at position pos + 1 from the start state that
    * stopStringLiteralDfa_1 picks for active.
    */
   private final int nfaStepWith(int pos, long active)
   {
      return runNfa(stopStringLiteralDfa_1(pos, active), pos + 1);
   }

   /**
    * Records kind ending at pos before reading on, so that literal holds unless the NFA later
    * accepts at a greater position.
    */
   private final int moveAndRunKind(int pos, int kind, int state)
   {
      jjmatchedKind = kind;
      jjmatchedPos = pos;
      try
      {
         curChar = input.readChar();
      }
      catch (IOException e)
      {
         return pos + 1;
      }
      return runNfa(state, pos + 1);
   }

   /**
    * Ends a literal match without lookahead; the return value is the number of characters the
    * token consumed.
    */
   private final int jjStopAtPos(int pos, int kind)
   {
      jjmatchedKind = kind;
      jjmatchedPos = pos;
      return pos + 1;
   }

   // NFA for lexical state 1
   private final int runNfa(int startState, int curPos)
   {
      // Simulates the state-1 NFA in the same way as runNfaAlt but over 38 states. It covers
      // digits, exponents, quoted text with backslash escapes, '#' or '$' led words, and ':'
      // prefixed words, and it returns the number of characters consumed.
      int startsAt = 0;
      // The second half of the 76-slot buffer starts at 38, so the first pass writes its
      // successors there.
      jjnewStateCnt = 38;
      int i = 1;
      jjstateSet[0] = startState;
      int kind = Integer.MAX_VALUE;
      while (true)
      {
         if (++jjround == Integer.MAX_VALUE)
            reInitRounds();
         if (curChar < 64)
         {
            long l = 1L << curChar;
            do
            {
               switch (jjstateSet[--i])
               {
                  case 0:
                     // Digits '0'..'9' are bits 48-57 of 0x3ff000000000000L, so "42" accepts kind
                     // 9 on each digit.
                     if ((0x3ff000000000000L & l) != 0L)
                     {
                        if (kind > 9)
                           kind = 9;
                        addStateRange(4, 8);
                        break;
                     }
                     if ((0x1800000000L & l) != 0L)
                     {
                        if (kind > 53)
                           kind = 53;
                        addState(6);
                        break;
                     }
                     // A quote (39) or a double quote (34) queues the successor lists for quoted
                     // text; kinds 12 and 13 are accepted later inside those states.
                     if (curChar == 39)
                     {
                        addStateRange(9, 13);
                        break;
                     }
                     if (curChar == 34)
                     {
                        addStateRange(14, 18);
                        break;
                     }
                     if (curChar == 58)
                     {
                        jjstateSet[jjnewStateCnt++] = 8;
                        break;
                     }
                     if (curChar == 46)
                        addState(1);
                     break;
                  case 1:
                     if ((0x3ff000000000000L & l) == 0L)
                        break;
                     if (kind > 10)
                        kind = 10;
                     addTwoStates(1, 2);
                     break;
                  case 3:
                     // Mask 0x280000000000L holds bits 43 and 45, the '+' and '-' allowed after an
                     // exponent marker.
                     if ((0x280000000000L & l) != 0L)
                        addState(4);
                     break;
                  case 4:
                     if ((0x3ff000000000000L & l) == 0L)
                        break;
                     if (kind > 10)
                        kind = 10;
                     addState(4);
                     break;
                  case 5:
                     if ((0x1800000000L & l) == 0L)
                        break;
                     if (kind > 53)
                        kind = 53;
                     addState(6);
                     break;
                  case 6:
                     if ((0x3ff001000000000L & l) == 0L)
                        break;
                     if (kind > 53)
                        kind = 53;
                     addState(6);
                     break;
                  case 7:
                     if (curChar == 58)
                        jjstateSet[jjnewStateCnt++] = 8;
                     break;
                  case 8:
                     if ((0x1800000000L & l) == 0L)
                        break;
                     if (kind > 54)
                        kind = 54;
                     addState(9);
                     break;
                  case 9:
                     if ((0x3ff001000000000L & l) == 0L)
                        break;
                     if (kind > 54)
                        kind = 54;
                     addState(9);
                     break;
                  case 10:
                     if ((0x3ff000000000000L & l) == 0L)
                        break;
                     if (kind > 9)
                        kind = 9;
                     addStateRange(4, 8);
                     break;
                  case 11:
                     if ((0x3ff000000000000L & l) == 0L)
                        break;
                     if (kind > 9)
                        kind = 9;
                     addState(11);
                     break;
                  case 12:
                     if ((0x3ff000000000000L & l) != 0L)
                        addTwoStates(12, 13);
                     break;
                  case 13:
                     if (curChar != 46)
                        break;
                     if (kind > 10)
                        kind = 10;
                     addTwoStates(14, 15);
                     break;
                  case 14:
                     if ((0x3ff000000000000L & l) == 0L)
                        break;
                     if (kind > 10)
                        kind = 10;
                     addTwoStates(14, 15);
                     break;
                  case 16:
                     if ((0x280000000000L & l) != 0L)
                        addState(17);
                     break;
                  case 17:
                     if ((0x3ff000000000000L & l) == 0L)
                        break;
                     if (kind > 10)
                        kind = 10;
                     addState(17);
                     break;
                  case 18:
                     if ((0x3ff000000000000L & l) != 0L)
                        addTwoStates(18, 19);
                     break;
                  case 20:
                     if ((0x280000000000L & l) != 0L)
                        addState(21);
                     break;
                  case 21:
                     if ((0x3ff000000000000L & l) == 0L)
                        break;
                     if (kind > 10)
                        kind = 10;
                     addState(21);
                     break;
                  case 22:
                     if (curChar == 34)
                        addStateRange(14, 18);
                     break;
                  case 23:
                     // Accepts any character below 64 except '"' (bit 34), so quoted text can
                     // continue until its closing double quote.
                     if ((~0x400000000L & l) != 0L)
                        addStateRange(19, 21);
                     break;
                  case 25:
                     if (curChar == 34)
                        addStateRange(19, 21);
                     break;
                  case 26:
                     // A closing double quote in state 26 accepts kind 12 and queues nothing, so
                     // quoted text ends there.
                     if (curChar == 34 && kind > 12)
                        kind = 12;
                     break;
                  case 27:
                     if ((~0x400000000L & l) != 0L)
                        addTwoStates(27, 28);
                     break;
                  case 29:
                     if ((~0x400000000L & l) != 0L && kind > 13)
                        kind = 13;
                     break;
                  case 30:
                     if (curChar == 39)
                        addStateRange(9, 13);
                     break;
                  case 31:
                     if ((~0x8000000000L & l) != 0L)
                        addStateRange(22, 24);
                     break;
                  case 33:
                     if (curChar == 39)
                        addStateRange(22, 24);
                     break;
                  case 34:
                     if (curChar == 39 && kind > 12)
                        kind = 12;
                     break;
                  case 35:
                     if ((~0x8000000000L & l) != 0L)
                        addTwoStates(35, 36);
                     break;
                  case 37:
                     if ((~0x8000000000L & l) != 0L && kind > 13)
                        kind = 13;
                     break;
                  default:
                     break;
               }
            } while (i != startsAt);
         }
         else if (curChar < 128)
         {
            long l = 1L << (curChar & 077);
            do
            {
               switch (jjstateSet[--i])
               {
                  case 0:
                  case 6:
                     // Mask 0x7fffffe87fffffeL selects 'A'-'Z', '_' and 'a'-'z' in the 64-127
                     // range; these start or extend a kind-53 run in state 6.
                     if ((0x7fffffe87fffffeL & l) == 0L)
                        break;
                     if (kind > 53)
                        kind = 53;
                     addState(6);
                     break;
                  case 2:
                     // Mask 0x2000000020L selects 'E' and 'e', the exponent marker after a
                     // fractional part.
                     if ((0x2000000020L & l) != 0L)
                        pushStatePath(25, 26);
                     break;
                  case 8:
                  case 9:
                     if ((0x7fffffe87fffffeL & l) == 0L)
                        break;
                     if (kind > 54)
                        kind = 54;
                     addState(9);
                     break;
                  case 15:
                     if ((0x2000000020L & l) != 0L)
                        pushStatePath(27, 28);
                     break;
                  case 19:
                     if ((0x2000000020L & l) != 0L)
                        pushStatePath(29, 30);
                     break;
                  case 23:
                     // Inside quoted text, any character 64-127 except '\\' continues, and a
                     // backslash in state 24 leads to state 25, which needs a second backslash.
                     if ((~0x10000000L & l) != 0L)
                        addStateRange(19, 21);
                     break;
                  case 24:
                     if (curChar == 92)
                        jjstateSet[jjnewStateCnt++] = 25;
                     break;
                  case 25:
                     if (curChar == 92)
                        addStateRange(19, 21);
                     break;
                  case 27:
                     if ((~0x10000000L & l) != 0L)
                        pushStatePath(31, 32);
                     break;
                  case 28:
                     if (curChar == 92)
                        jjstateSet[jjnewStateCnt++] = 29;
                     break;
                  case 29:
                  case 37:
                     if ((~0x10000000L & l) != 0L && kind > 13)
                        kind = 13;
                     break;
                  case 31:
                     if ((~0x10000000L & l) != 0L)
                        addStateRange(22, 24);
                     break;
                  case 32:
                     if (curChar == 92)
                        jjstateSet[jjnewStateCnt++] = 33;
                     break;
                  case 33:
                     if (curChar == 92)
                        addStateRange(22, 24);
                     break;
                  case 35:
                     if ((~0x10000000L & l) != 0L)
                        pushStatePath(33, 34);
                     break;
                  case 36:
                     if (curChar == 92)
                        jjstateSet[jjnewStateCnt++] = 37;
                     break;
                  default:
                     break;
               }
            } while (i != startsAt);
         }
         else
         {
            // Characters from 128 up are tested against two class tables: inHighCharClass for
            // word-like states and inLowCharClass for quoted text.
            int hiByte = curChar >> 8;
            int i1 = hiByte >> 6;
            long l1 = 1L << (hiByte & 077);
            int i2 = (curChar & 0xff) >> 6;
            long l2 = 1L << (curChar & 077);
            do
            {
               switch (jjstateSet[--i])
               {
                  case 0:
                  case 6:
                     if (!inHighCharClass(hiByte, i1, i2, l1, l2))
                        break;
                     if (kind > 53)
                        kind = 53;
                     addState(6);
                     break;
                  case 8:
                  case 9:
                     if (!inHighCharClass(hiByte, i1, i2, l1, l2))
                        break;
                     if (kind > 54)
                        kind = 54;
                     addState(9);
                     break;
                  case 23:
                     if (inLowCharClass(hiByte, i1, i2, l1, l2))
                        pushStatePath(19, 21);
                     break;
                  case 27:
                     if (inLowCharClass(hiByte, i1, i2, l1, l2))
                        pushStatePath(31, 32);
                     break;
                  case 29:
                  case 37:
                     if (inLowCharClass(hiByte, i1, i2, l1, l2) && kind > 13)
                        kind = 13;
                     break;
                  case 31:
                     if (inLowCharClass(hiByte, i1, i2, l1, l2))
                        pushStatePath(22, 24);
                     break;
                  case 35:
                     if (inLowCharClass(hiByte, i1, i2, l1, l2))
                        pushStatePath(33, 34);
                     break;
                  default:
                     break;
               }
            } while (i != startsAt);
         }
         // As in runNfaAlt, an accepting pass moves the match end to curPos, keeping the lowest
         // kind seen in that pass.
         if (kind != Integer.MAX_VALUE)
         {
            jjmatchedKind = kind;
            jjmatchedPos = curPos;
            kind = Integer.MAX_VALUE;
         }
         ++curPos;
         // Same buffer swap as runNfaAlt with halves of 38: after reading [0,1) and writing 38 and
         // 39, i becomes 40, startsAt becomes 38 and writing restarts at 0.
         if ((i = jjnewStateCnt) == (startsAt = 38 - (jjnewStateCnt = startsAt)))
            return curPos;
         try
         {
            curChar = input.readChar();
         }
         catch (IOException e)
         {
            return curPos;
         }
      }
   }

   /**
    * Tests membership using a per-high-byte table for high bytes 0, 48, 49, 51 and 61, indexed by
    * i2 with bit l2. Any other high byte is tested as a whole in jjbitVec7 through i1 and l1.
    */
   private static final boolean inHighCharClass(int hiByte, int i1, int i2, long l1, long l2)
   {
      switch (hiByte)
      {
         case 0:
            return (jjbitVec2[i2] & l2) != 0L;
         case 48:
            return (jjbitVec3[i2] & l2) != 0L;
         case 49:
            return (jjbitVec4[i2] & l2) != 0L;
         case 51:
            return (jjbitVec5[i2] & l2) != 0L;
         case 61:
            return (jjbitVec6[i2] & l2) != 0L;
         default:
            if ((jjbitVec7[i1] & l1) != 0L)
               return true;
            return false;
      }
   }

   /**
    * Same scheme as inHighCharClass with a single special case for high byte 0; every other high
    * byte is decided by jjbitVec1 alone.
    */
   private static final boolean inLowCharClass(int hiByte, int i1, int i2, long l1, long l2)
   {
      switch (hiByte)
      {
         case 0:
            return (jjbitVec0[i2] & l2) != 0L;
         default:
            if ((jjbitVec1[i1] & l1) != 0L)
               return true;
            return false;
      }
   }

   /**
    * Queues state only if it has not been stamped with the current jjround, so a state reached by
    * two paths in one pass is processed once.
    */
   private final void addState(int state)
   {
      if (jjrounds[state] != jjround)
      {
         jjstateSet[jjnewStateCnt++] = state;
         jjrounds[state] = jjround;
      }
   }

   private final void addTwoStates(int state1, int state2)
   {
      addState(state1);
      addState(state2);
   }

   /**
    * Adds the two successor states stored at jjnextStates[start] and jjnextStates[start + 1], each
    * deduplicated by addState.
    */
   private final void addStatePair(int start)
   {
      addState(jjnextStates[start]);
      addState(jjnextStates[start + 1]);
   }

   /**
    * Adds every jjnextStates entry from start to end inclusive; because the test uses start++ !=
    * end, start must not exceed end or the loop runs past the intended range.
    */
   private final void addStateRange(int start, int end)
   {
      do
      {
         addState(jjnextStates[start]);
      } while (start++ != end);
   }

   /**
    * Like addStateRange but writes directly without the jjrounds check, so these successors may be
    * queued twice in one pass.
    */
   private final void pushStatePath(int start, int end)
   {
      do
      {
         jjstateSet[jjnewStateCnt++] = jjnextStates[start];
      } while (start++ != end);
   }
}
