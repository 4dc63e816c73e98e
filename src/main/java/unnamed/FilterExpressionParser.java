/*
 * Turns a path string under a namespace URI into a FilterChain of FilterTokens, moving a
 * FrameInfo2 cursor through the string. In that cursor, yOffset marks a token's start, height the
 * scan position, and xOffset and width the name part that prefix checks examine. parseSpec handles
 * the first step through parseNamedPart, which resolves its prefix and may add alias tokens. The
 * remaining steps go through skipPrefixMarks and then parseToken for plain steps or parseBracket
 * for subscripts. Named and qualifier steps have their prefixes checked against registered
 * namespaces, and errors are thrown as CodedException2 with code 4, 101 or 102.
 */
package unnamed;

/**
 * Parses a path expression below a namespace into a chain of tokens.
 * Token kinds: 1 named step, 2 qualifier step, 3 index, 4 last item,
 * 5 qualifier selector, 6 field selector, Integer.MIN_VALUE namespace.
 */
public final class FilterExpressionParser
{
  /**
   * Checks the first step of a path and returns it with the prefix
   * registered for the namespace.
   */
  private static String resolveName(String uri,
                                    String qname)
    throws CodedException2
  {
    String
      rc = null;

    // A null or empty URI fails with code 101 before the name is examined.
    if ((uri        == null) ||
        (uri.length() == 0))
    {
      throw new CodedException2(
        FilterStrings.decode(""), 101
      );
    }

    // A first step starting with ? or @ fails with code 102, and so does one containing a slash or
    // bracket.
    if ((qname.charAt(0) != '?') &&
        (qname.charAt(0) != '@'))
    {
      if ((qname.indexOf('/') < 0) &&
          (qname.indexOf('[') < 0))
      {
        // A URI with no registered prefix fails with code 101.
        rc = DocumentIO.getFactory().getPrefix(uri);
        if (rc == null)
          throw new CodedException2(
            Codes.decode((Object) ""), 101);

        int
          ipos = qname.indexOf(':');
        if (ipos < 0)
        {
          // This call resolves to the String overload, which checks the name and returns nothing,
          // not to the Object overload that returns a converted copy. The registered prefix is
          // then prepended to the name.
          validateName(qname);
          rc   += qname;
        }
        else
        {
          validateName(qname.substring(0, ipos));
          validateName(qname.substring(ipos));
          // rc keeps the colon, so "ns:item" gives "ns:"; it must equal the registered prefix
          // exactly, and the qualified name is then returned unchanged.
          rc   = qname.substring(0, ipos + 1);

          String
            s   = DocumentIO.getFactory().getPrefix(uri);
          if (s   == null)
            throw new CodedException2(
              FilterStrings.decode(""), 101
            );
          if (!rc.equals(s))
            throw new CodedException2(
              Codes.decode((Object) ""), 101
            );
          return qname;
        } // endif
      }
      else
        throw new CodedException2(
          FilterStrings.decode(""), 102
        );

      return rc;
    } // endif

    throw new CodedException2(
      Codes.decode((Object) ""), 102);
  }

  /**
   * Decodes a string by XOR with two keys that alternate from its end.
   */
  public static String validateName(Object object)
  {
    // Shifts bind tighter than XOR, so each key is the XOR of two shifted terms.
    final int KEY1 = 4 << 4 ^ (3 ^ 5) << 1;
    final int KEY2 = (2 ^ 5) << 4 ^ 3 << 1;

    String
      text = (String) object;
    int
      length = text.length();
    char[]
      buffer = new char[length];

    // The last character is XORed with KEY1, the one before it with KEY2, and so on toward the
    // start, so in a three-character string indexes 2 and 0 use KEY1. Applying this twice gives
    // back the input, an empty string gives an empty string, and a non-String argument fails at
    // the cast.
    for (int i = length - 1 ;
         i >= 0 ; )
    {
      buffer[i] = (char)
        (text.charAt(i) ^ KEY1);
      i--;

      if (i < 0)
        break;

      buffer[i] = (char)
        (text.charAt(i) ^ KEY2);
      i--;
    }

    return new String(buffer);
  }

  private FilterExpressionParser()
  {
    super();
    return;
  }

  private static FilterToken parseToken(
      FrameInfo2 frame
  )
      throws CodedException2
  {
      // The name part starts at the token start; the scan stops at the end of the string or at the
      // first character found in the delimiter set, and width records where the name part ends.
      frame.xOffset = frame.yOffset;

      while ((frame.height < frame.name.length()) &&
             (FilterStrings.decode("")
                              .indexOf(
                                frame.name.charAt(frame.height)) < 0))
        frame.height++;

      frame.width = frame.height;
    // A step with no characters before a delimiter fails with code 102.
    if (frame.height ==
          frame.yOffset)
      throw new CodedException2(
        Codes.decode((Object) ""), 102);

    FilterToken
      rc = new FilterToken(
        frame.name.substring(
          frame.yOffset,
          frame.height),
        1);

    return rc;
  }

  private static void checkPrefix(final String name)
    throws CodedException2
  {
    String
      prefix;
    int
      colon = name.indexOf(':');

    // Passes only when a colon follows at least one character, the text before it is an NCName and
    // the factory knows a namespace for that prefix. An unknown prefix and a missing or malformed
    // prefix each fail with their own message, both with code 102.
    if ((colon > 0) &&
        MarkupUtil
          .isNcName(prefix =
                      name.substring(0, colon)))
    {
      String
        uri =
          DocumentIO.getFactory().getNamespace(
            prefix
          );

      if (uri != null)
        return;

      throw new CodedException2(
        FilterStrings.decode(""), 102
      );
    }
    else
      throw new CodedException2(
        Codes.decode((Object) ""), 102
      );
  }

  private static FilterToken parseBracket(
      FrameInfo2 frame
  )
      throws CodedException2
  {
      frame.height++; // Skip over [.

    FilterToken
      rc = null;
    // A digit after [ starts an index subscript of kind 3; all following digits are consumed, so
    // "[12]" stops at the ].
    if ((('0' <= frame.name.charAt(frame.height)) &&
         (frame.name.charAt(frame.height) <= '9')))
    {
      while ((frame.height < frame.name.length()) &&
             ('0' <= frame.name.charAt(frame.height)) &&
             (frame.name.charAt(frame.height) <= '9'))
        frame.height++;

      rc = new FilterToken(null, 3);
    }
    else
    {
      // Otherwise the scan looks for ] or =; reaching the end of the string without either fails
      // with code 102.
      for ( ; frame.height < frame.name.length() ;
              frame.height++)
      {
        if ((frame.name.charAt(frame.height) == ']') ||
              (frame.name.charAt(frame.height) == '='))
          break;
      }

      if (frame.height >= frame.name.length())
      {
        throw new CodedException2(
          FilterStrings.decode(""), 102);
      } // endif

      // A subscript without = must equal one fixed text and becomes a last-item token of kind 4.
      if (frame.name.charAt(frame.height) == ']')
      {
        String
          tag2 = frame.name.substring(
            frame.yOffset, frame.height);
        if (!Codes.decode((Object) "").equals(tag2))
          {
            throw new CodedException2(
              FilterStrings.decode(""), 102);
      }

        rc = new FilterToken(null, 4);
      }
      else
      {
          // For a field selector, the name part runs from just after [ to just before =; parseSpec
          // later examines that range.
          frame.xOffset = frame.yOffset + 1;
          frame.width  = frame.height;
          frame.height++; // Skip over =.

        // The value must be quoted with ' or "; a doubled quote inside it stands for one literal
        // quote, so 'it''s' ends at its last quote, and an unclosed value fails with code 102.
        char
          c1 = frame.name.charAt(frame.height);
        if ((c1 != '\'') &&
            (c1 != '"'))
        {
          throw new CodedException2(
            Codes.decode((Object) ""), 102);
      }

        frame.height++; // Skip over opening quote.

        while (frame.height < frame.name.length())
      {
        if (frame.name.charAt(frame.height) == c1)
        {
          if ((frame.height + 1 >= frame.name.length()) ||
                (frame.name.charAt(frame.height + 1) != c1))
            break; // We found closing quote.

          frame.height++; // Skip a doubled quote.
        }
        frame.height++;
      }

        if (frame.height >= frame.name.length() )
      {
        throw new CodedException2
          (FilterStrings.decode(""), 102);
      }

        frame.height++;
        rc = new FilterToken(
          null, 6
        );
    } // endif
    } // endif

    // Every subscript must end in ]; the token's name is the whole text from the token start
    // through the ], such as "[x='a']".
    if (((frame.height >= frame.name.length())) ||
          (frame.name.charAt(frame.height) != ']'))
    {
      throw new CodedException2(
        Codes.decode((Object) ""), 102);
    }

      frame.height++;
      rc.setName(
        frame.name.substring(frame.yOffset, frame.height)
      );

    return rc;
  }

  private static void parseNamedPart(
      final String firstUri,
      final FrameInfo2 frame,
      final FilterChain chain
  )
      throws CodedException2
  {
      // We require at least one character.
      while ((frame.height < frame.name.length()) &&
             (FilterStrings.decode("").indexOf
                 (frame.name.charAt(frame.height)) < 0)
            )
        frame.height++;
      // The first step must have at least one character.
      if (frame.height ==
            frame.yOffset)
      {
        throw new CodedException2(
          Codes.decode((Object) ""), 102
        );
    }

      String
        name = frame.name.substring(
          frame.yOffset,
          frame.height
        ),
        uri2 = resolveName(
          firstUri, name
        );

      // The prefixed name from resolveName is looked up as a Described2 entry.
      Described2
        edc = DocumentIO.getFactory().lookup(uri2);
    // Without an entry, the chain gets the namespace token followed by the named step. With one,
    // the namespace token carries the entry's key and the step is rebuilt from the entry's detail,
    // marked as an alias with the entry's form. An alias selector or alias index may follow, and
    // the selector wins when both options are set.
    if (edc == null)
    {
      chain.add(new FilterToken(
        firstUri, Integer.MIN_VALUE
      ));

        chain.add(
          new FilterToken(uri2,
            1));
    } // endif
    else
      {
        chain.add(new FilterToken(edc.getKey(),
          Integer.MIN_VALUE));

        FilterToken
          e2 = new FilterToken(resolveName(
                        edc.getKey(), edc.getDetail()
                      ), 1);
            e2.setAlias(true);
            e2.setAliasForm(
              edc.getOptions().getForm());
            chain.add(e2);

      if (edc.getOptions().usesSelector())
        {
          FilterToken
            e3 = new FilterToken(
              FilterStrings.decode(""),
                5);
              e3.setAlias(true);
              e3.setAliasForm(
                edc.getOptions().getForm());
              chain.add(e3);
      }
      else if (edc.getOptions().usesIndex())
        {
          FilterToken
            e5 = new FilterToken(
              Codes.decode((Object) ""),
                3);
              e5.setAlias(true);
              e5.setAliasForm(
          edc.getOptions().getForm());
              chain.add(e5);
      } // endif
    } // endif

      return;
  }

  private static void skipPrefixMarks(
      final String filter,
      final FrameInfo2 frame
  )
      throws CodedException2
  {
      // A leading slash is dropped, but a slash that ends the string fails with code 102.
      if (filter.charAt(frame.yOffset) == '/')
      {
        frame.yOffset++;
        if (frame.yOffset >= filter.length())
        {
          throw new CodedException2(
            FilterStrings.decode(""), 102);
      }
    }

      // A star must be followed directly by [, so "*[2]" passes while a trailing "*" fails.
      if (filter.charAt(frame.yOffset) == '*')
      {
        frame.yOffset++;
        if (frame.yOffset >= filter.length() ||
              filter.charAt(frame.yOffset) != '[')
        {
          throw new CodedException2(
            Codes.decode((Object) ""), 102
          );
        }
    } // endif

      return;
  }

  private static void validateName(final String name)
    throws CodedException2
  {
    // Fails with code 102 when MarkupUtil rejects the text as a name.
    if (!MarkupUtil.isName(name))
      throw new CodedException2(
        FilterStrings.decode(""), 102);

    return;
  }

  public static FilterChain parseSpec (
    final String firstUri,
    final String filter
  )
      throws CodedException2
  {
      if ((firstUri        == null) ||
          (filter         == null))
      {
        throw new CodedException2(
          Codes.decode((Object) ""), 4
        );
    } // endif

      FilterChain
        chain = new FilterChain();
      FrameInfo2
        frame = new FrameInfo2();
      frame.name = filter;
      parseNamedPart(firstUri, frame, chain);

      // Each pass starts a token where the last one ended and stops at the end of the filter.
      while (frame.height < filter.length())
      {
        frame.yOffset =
          frame.height;

        FilterToken e6;

        // Increments frame.yOffset.
        skipPrefixMarks(filter, frame);
          // height restarts from yOffset, which skipPrefixMarks may have moved past a slash or
          // star.
          frame.height =
              frame.yOffset;

        // Everything that is not a subscript
        if (filter.charAt(frame.yOffset) != '[')
          e6 =
            parseToken(frame);
      // A subscript
        else
          e6 =
            parseBracket(frame);

        // A named step starting with @ is rewritten with a fixed prefix and must then equal one
        // fixed text. One starting with ? becomes a qualifier step of kind 2, with its name part
        // starting a character later. Either way, the name part is then prefix-checked.
        if (e6.getKind() == 1)
        {
          if (e6.getName().charAt(0) == '@')
        {
            e6.setName(FilterStrings.decode("") +
              e6.getName().substring(1));

            if (!Codes.decode((Object) "").equals(e6.getName()))
              throw new CodedException2(
                FilterStrings.decode(""), 102);
        }

          if (e6.getName().charAt(0) == '?')
        {
            frame.xOffset++;
            e6.setKind(2);
        }

          checkPrefix(frame.name.substring(
          frame.xOffset, frame.width));
      }
        else if (e6.getKind() == 6)
      {
          // Index 1 is the first character after [. An @ is rewritten the same way but checked
          // with startsWith. A ? makes the token a qualifier selector of kind 5, and only that
          // case is prefix-checked.
          if (e6.getName().charAt(1) == '@')
        {
            e6.setName(Codes.decode((Object) "") +
              e6.getName().substring(2));

            if (!e6.getName().startsWith(FilterStrings.decode("")))
              throw new CodedException2(
                Codes.decode((Object) ""), 102);
        }

          if (e6.getName().charAt(1) == '?')
        {
            frame.xOffset++;
            e6.setKind(5);
            checkPrefix(frame.name.substring(
              frame.xOffset, frame.width));
        } // endif
      } // endif

        chain.add(e6);
    } // endwhile

      return chain;
  }
}
