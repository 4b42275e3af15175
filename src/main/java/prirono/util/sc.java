/*
 * Parses text into an int or long, accepting a leading minus, a 0x hex prefix, apostrophes that
 * group digits, a decimal fraction and a magnitude suffix. The private constructor normalises the
 * string once: it records the sign, radix, per-digit overflow limit and a scale, strips the prefix
 * and suffix, turns the decimal point into an apostrophe and checks the grouping, leaving only
 * digits and apostrophes. The public methods then run a() or a(long), which accumulate the digits
 * with overflow checks, apply the scale as a power-of-ten multiply or divide or as a binary shift,
 * and apply the sign last. Failures are reported by throwing f.
 */
package prirono.util;

public final class sc 
{
  /**
   * An extraScale of 1 skips the final multiply, so fractional digits are simply truncated: "1.25"
   * gives 1.
   */
  public static long b(String s) throws f 
  {
    return new sc(s, false).a(1L);
  }
  
  /**
   * For example, "4Ki" yields 4 << 10 = 4096 and "1.5k" yields 1500.
   */
  public static int a(String s) throws f 
  {
    return new sc(s, false).a();
  }
  
  private sc(String s, boolean octal) throws f
  {
    if(s == null) throw new f("null string");
    s = s.trim();
    
    // The sign is kept apart and applied after accumulation, so the digits are parsed as a
    // magnitude.
    this.a = s.startsWith("-");
    if(this.a) s = s.substring(1).trim();
    
    // Grouping is enforced only when an apostrophe appears; otherwise gap becomes 256 below.
    boolean commas = s.indexOf('\'') >= 0;
    int period = -1;
    int gap;
    int length;
    
    if((s.startsWith("0x")) || (s.startsWith("0X")))
    {
      this.c = 16;
      // 2^28: sixteen times any smaller value stays below 2^32, which bounds the int parse; the
      // long parse shifts it to 2^60.
      this.d = 268435456;
      s = s.substring(2);
      this.b = 0;
      // A gap of 5 expects an apostrophe after every four hex digits, counted from the right.
      gap = 5;
    } 
    else if(octal && s.startsWith("0"))
    {
      this.c = 8;
      this.d = 536870912;
      this.b = 0;
      gap = 4;
    } 
    else 
    {
      this.c = 10;
      // floor(2^32 / 10); the int parse rejects further digits once the result reaches this, since
      // one more digit could pass 2^32 - 1.
      this.d = 429496729;
      length = s.length();
      if(length == 0) throw new f("Empty string");
      
      if(length != 1 && !octal)
      {
        char prefix = s.charAt(length - 1);
        
        // A scale of 100 or more means a binary shift by (scale - 100)
        if(prefix == 'i' && length >= 3) 
        {
          this.b = (a(s.charAt(length - 2)) * 10 + 100);
          // With no suffix letter before the 'i', the string is left whole, so the 'i' reaches the
          // digit parse.
          if(this.b == 100) {
            gap = 4;
          }
          else
          {
            s = s.substring(0, length - 2).trim();
            gap = 4;
          }
        }
        else
        {
          // Each power of 1000 is three decimal digits, so 'M' gives a scale of 6.
          int scale = (a(prefix) * 3);
          if(scale != 0) s = s.substring(0, length - 1).trim();
          
          period = s.indexOf('.');
          if(period >= 0)
          {
            String fraction = s.substring(period + 1);
            // Each fractional digit lowers the scale by one, and the point becomes an apostrophe
            // that the digit loop skips: "1.5k" becomes "1'5" with scale 2, which gives 1500.
            for(int i = 0; i < fraction.length(); i++)
              if(Character.isDigit(fraction.charAt(i))) scale--;
            s = s.substring(0, period) + "'" + fraction;
          }
          
          this.b = scale;
          gap = 4;
        }
      }
      else
      {
        this.b = 0;
        gap = 4;
      }
    }
    
    if((octal) || (!commas)) gap = 256;
    
    // Apostrophes must separate the digits into groups of equal size
    length = s.length();
    // Groups are counted back from the decimal point when there is one; at the point's own slot
    // (last - i) is 0, so the apostrophe put there is accepted.
    int last = period < 0 ? length : period;
    // For "1'234'567", gap 4 and last 9, apostrophes are expected exactly at index 1 and index 5.
    for(int i = 1; i < length; i++)
    {
      boolean expectQuote = (last - i) % gap == 0;
      boolean isQuote = s.charAt(i) == '\'';
      if(expectQuote != isQuote) throw new f("Missing or misplaced apostrophe");
    }
    
    this.e = s;
  }
  
  final int c;
  final int d;
  final int b;
  final boolean a;
  final String e;
  
  long a(long extraScale) throws f
  {
    // For hex the limit is d << 32, that is 2^60, so one more hex digit still fits in 64 unsigned
    // bits.
    boolean decimalFits = this.c == 10;
    // floor(2^64 / 10) for decimal, so an unsigned 64-bit value can accumulate without passing
    // 2^64 - 1; the sign is checked at the end.
    long max = decimalFits ? 1844674407370955161L : (long) this.d << 32;
    
    long result = 0L;
    
    for(int i = 0; i < this.e.length(); i++)
    {
      char c = this.e.charAt(i);
      if(c == '\'') { }
      else
      {
        int v = Character.digit(c, this.c);
        if(v < 0) throw new f("'" + c + "' is not a valid digit");
        
        // The check runs before multiplying, so the last digit may carry the value past 2^63 - 1
        // into a negative long; the sign handling at the end decides whether that is kept.
        if((result < 0L) || (result >= max)) throw new f("Value is too large for a long");
        
        result = result * this.c + v;
      }
    }
    
    if(this.b >= 100)
    {
      int shift = this.b - 100;
      if(shift > 63) throw new f("Binary suffix too large for a long");
      
      long old = result;
      result <<= shift;
      // Shifting back with >>> must restore the old value; any bit lost off the top means
      // overflow.
      if(old != result >>> shift) throw new f("Scaled value is too large for a long");
    }
    else if(this.b > 0) 
    {
      for(int i = 0; i < this.b; i++)
      {
        if((result < 0L) || (result > 1317624576693539401L)) throw new f("Scaled value is too large for a long");
        
        result *= 10L;
      }
    }
    else if(this.b < 0) 
    {
      for(int i = 0; i > this.b; i--)
      {
        // Powers of ten in extraScale are cancelled first, so fewer digits of result are dropped;
        // the remaining divisions truncate toward zero.
        if((extraScale != 1L) && (extraScale % 10L == 0L)) extraScale /= 10L;
        else result /= 10L;
      }
    }
    
    // Zero skips the extraScale multiply, whose overflow check divides by the old value.
    if(result == 0L) result = 0L;
    else
    {
      if(extraScale != 1L)
      {
        long old = result;
        result *= extraScale;
        if(result / old != extraScale) throw new f("Scaled value is too large for a long");
      }
      
      // "-9223372036854775808" accumulates to Long.MIN_VALUE, negation leaves it unchanged and it
      // passes; any other wrapped value turns positive and is rejected. Unsigned hex may fill all
      // 64 bits, so "0xFFFFFFFFFFFFFFFF" returns -1, while a decimal that wraps is rejected.
      if(this.a)
      {
        result = -result;
        if(result > 0L) throw new f("Too negative to fit in a long"); }
      else if((result < 0L) && (this.c == 10)) throw new f("Too large to fit in a signed long");
    }
    
    return result;
  }
  
  int a() throws f
  {
    int max = 306783378;
    
    int result = 0;
    
    for(int i = 0; i < this.e.length(); i++)
    {
      char c = this.e.charAt(i);
      if(c == '\'') { }
      else
      {
        int v = Character.digit(c, this.c);
        if(v < 0) throw new f("'" + c + "' is not a valid digit");
        
        // Here d is the per-digit limit (2^28 for hex, 2^29 for octal, floor(2^32 / 10) for
        // decimal), so the value accumulates as an unsigned 32-bit number.
        if((result < 0) || (result >= this.d)) throw new f("Value is too large for an int");
        
        result = result * this.c + v;
      }
    }
    
    if(this.b >= 100)
    {
      int shift = this.b - 100;
      if(shift > 31) throw new f("Binary suffix too large for an int");
      
      int old = result;
      result <<= shift;
      if(old != result >>> shift) throw new f("Scaled value is too large for an int");
    }
    else if(this.b > 0) 
    {
      for(int i = 0; i < this.b; i++)
      {
        if((result < 0) || (result > max)) throw new f("Scaled value is too large for an int");
        
        result *= 10;
      }
    }
    else if(this.b < 0) 
    {
      for(int i = 0; i > this.b; i--)
      {
        // Fractional digits are truncated, because the int parse has no extraScale to absorb them.
        result /= 10;
      }
    }
    if(this.a)
    {
      result = -result;
      if(result > 0) throw new f("Too negative to fit in an int"); }
    else if((result < 0) && (this.c == 10)) throw new f("Too large to fit in a signed int");
    
    return result;
  }
  
  // Power of 1000 (or of 1024 with an 'i' suffix) named by a suffix letter; 0 if none
  private static int a(char suffix) 
  {
    // Index 0 ('K') is raised to 1 so both cases of k agree; M is 2, G is 3, and so on.
    int s = "KkMGTPEZY".indexOf(suffix);
    if(s < 0) s = 0;
    else if(s == 0) s = 1;
    return s;
  }
}
