package gb.xxy.hr.helpers;

/**
 * Reads the whole number a typed text starts with, so "12px" gives "12", " -3" gives "-3" and
 * text with no leading number gives "0".
 */
public class IntegerConvertor {
    public static String intval(String text) {
        if (text == null) return "0";
        String s = text.trim();
        int end = (s.startsWith("-") || s.startsWith("+")) ? 1 : 0;
        int digits = end;
        while (end < s.length() && Character.isDigit(s.charAt(end))) end++;
        if (end == digits) return "0";
        String number = s.substring(s.startsWith("+") ? 1 : 0, end);
        try {
            return String.valueOf(Integer.parseInt(number));
        } catch (NumberFormatException e) {
            return "0";
        }
    }
}
