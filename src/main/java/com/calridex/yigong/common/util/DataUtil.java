/*
 * Static string helpers that parse the query part of a URL into a key/value map, strip a leading
 * three-byte marker from a string, mask the middle digits of card and phone numbers, and wrap each
 * case-insensitive match of a search term in a colored font tag for HTML display. URLRequest
 * relies on the private TruncateUrlPage to isolate the query text; the other methods stand alone
 * and share no state.
 */
package com.calridex.yigong.common.util;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 数据工具类
 *
 */
public class DataUtil {

    /**
     * 获取URL中的参数
     *
     * @param url
     * @return
     */
    public static Map<String, String> URLRequest(String url) {
        Map<String, String> mapRequest = new HashMap<String, String>();
        // TruncateUrlPage returns null when there is no text after a '?', so a URL without a query
        // yields an empty map rather than null.
        String strUrl = TruncateUrlPage(url);
        if (strUrl == null) {
            return mapRequest;
        }

        String[] arrSplit = strUrl.split("[&]");
        for (String strSplit : arrSplit) {
            // The limit of 2 keeps any further '=' inside the value, e.g. 'a=b=c' gives key 'a'
            // and value 'b=c'; a repeated key overwrites the earlier value.
            String[] arrSplitEqual = strSplit.split("[=]", 2);

            if (arrSplitEqual.length > 1) {
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
            } else {
                // A bare key such as 'flag' in 'p?flag&y=1' maps to an empty string, while the
                // empty segment produced by '&&' is skipped.
                if (!arrSplitEqual[0].isEmpty()) {
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }

    /**
     * Returns the text between the first and second '?' of the trimmed URL, or null when there is
     * none; e.g. 'p?a=1?b=2' gives only 'a=1', and 'p?' gives null because split drops the
     * trailing empty piece. The url must not be null, since trim is called on it.
     */
    private static String TruncateUrlPage(String url) {
        String strAllParam = null;
        url = url.trim();
        String[] arrSplit = url.split("[?]");
        if (url.length() > 1) {
            if (arrSplit.length > 1) {
                if (arrSplit[1] != null) {
                    strAllParam = arrSplit[1];
                }
            }
        }
        return strAllParam;
    }

    /**
     * 去除字符串开头的UTF-8 BOM
     *
     * @param str
     * @return
     */
    public static String deleteUTF8Bom(String str) {
        byte[] sByte = {(byte) 0xef, (byte) 0xbb, (byte) 0xbf};
        // getBytes and the String rebuilt below both use the platform default charset, which is
        // UTF-8 on Android, so the bytes after the marker decode back to the same text.
        byte[] bbyte = str.getBytes();
        if (bbyte.length >= 3 && bbyte[0] == sByte[0] && bbyte[1] == sByte[1] && bbyte[2] == sByte[2]) {
            byte[] tempBbyte = new byte[bbyte.length - 3];
            System.arraycopy(bbyte, 3, tempBbyte, 0, bbyte.length - 3);
            return new String(tempBbyte);
        }
        return str;
    }

    /**
     * 隐藏银行卡号中间位数，只显示前四位和后四位
     */
    public static String bankCard(String cardNumber) {
        // digitLen counts the characters between the first four and the last four; e.g. 16 digits
        // give 8, so the pattern becomes (\d{4})\d{8}(\d{4}) and the replacement $1********$2.
        // Under 8 characters the pattern still needs 8 digits, cannot match, and the input comes
        // back unchanged.
        int digitLen = cardNumber.length() - 8;
        StringBuffer regex = new StringBuffer().append("(\\d{4})\\d{").append("" + (digitLen < 0 ? 0 : digitLen)).append("}(\\d{4})");
        StringBuffer strBuffer = new StringBuffer();
        strBuffer.append("$1");
        for (int i = 0; i < digitLen; i++) {
            strBuffer.append("*");
        }
        strBuffer.append("$2");
        cardNumber = cardNumber.replaceAll(regex.toString(), strBuffer.toString());

        return cardNumber;
    }

    // 隐藏手机号中间4位
    public static String getPhone(String phone) {
        String str = "";
        if (!TextUtils.isEmpty(phone)) {
            // Replaces the first run of 3+4+4 digits, so 13812345678 becomes 138****5678; a null
            // or empty phone returns an empty string, not null.
            str = phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
        }
        return str;
    }

    /**
     * 搜索关键字改变颜色
     *
     * @param contentStr
     * @param searchStr
     * @return
     */
    public static String matcherSearchTitle(String contentStr, String searchStr) {
        // Pattern.quote makes the search text literal and (?i) makes matching case-insensitive;
        // String.valueOf turns a null search term into the text 'null'.
        String regex = "(?i)" + Pattern.quote(String.valueOf(searchStr));
        StringBuffer ret = new StringBuffer();
        Matcher m = Pattern.compile(regex).matcher(contentStr);
        while (m.find()) {
            // quoteReplacement stops '$' or '\' inside the matched text from being read as group
            // references; each match keeps its original case inside the tag.
            m.appendReplacement(ret, Matcher.quoteReplacement("<font color=\"#ff0014\">" + m.group() + "</font>"));
        }
        m.appendTail(ret);
        return ret.toString();
    }

}
