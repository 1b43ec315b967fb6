package com.calridex.yigong.common.util;

import java.util.List;

public class ListUtil {

    /** Joins the items with the separator; null or empty gives "". */
    public static String join(String separator, List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (list == null) {
            return "";
        }
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(list.get(i));
        }
        return sb.toString();
    }
}
