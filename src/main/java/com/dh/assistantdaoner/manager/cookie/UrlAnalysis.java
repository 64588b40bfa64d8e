/*
 * Splits URLs at '?' into a page part and a parameter map; URLRequest is the entry point
 * LoggingInterceptor uses.
 */
package com.dh.assistantdaoner.manager.cookie;

import java.util.Map;
import java.util.TreeMap;

public class UrlAnalysis {
    /**
     * 提取URL中的页面的URL
     * @param strURL 待提取的URL
     * @return string
     */
    public static String UrlPage(String strURL)
    {
        String strPage = null;
        String[] arrSplit = null;

        // The whole URL is trimmed and lower-cased, and null is returned when there is no '?', so
        // H/p?a=1 gives h/p but H/p gives null.
        strURL = strURL.trim().toLowerCase();

        arrSplit = strURL.split("[?]");
        if (strURL.length() > 0)
        {
            if (arrSplit.length > 1)
            {
                if (arrSplit[0] != null)
                {
                    strPage = arrSplit[0];
                }
            }
        }

        return strPage;
    }


    /**
     * 从URL中提取出参数段
     * @param strURL 提取的URL
     * @return string
     */
    private static  String TruncateUrlPage(String strURL)
    {
        String strAllParam = null;
        String[] arrSplit = null;

        strURL = strURL.trim();

        // Takes the text after the first '?' up to any second '?', so p?a=1&b=2 gives a=1&b=2;
        // null when there is no '?'.
        arrSplit = strURL.split("[?]");
        if (strURL.length() > 1)
        {
            if (arrSplit.length > 1)
            {
                if (arrSplit[1] != null)
                {
                    strAllParam = arrSplit[1];
                }
            }
        }

        return strAllParam;
    }

    /**
     * 提取URL中的所有参数,注意，只对参数=值的模式做了匹配
     * @param URL url地址
     * @return Map<String, string>
     */
    public static Map<String, String> URLRequest(String URL)
    {
        // The TreeMap sorts keys and a repeated key keeps its last value; a=1=2 stores a as 1,
        // since only the first two parts of the split are used.
        Map<String, String> mapRequest = new TreeMap<>();

        String[] arrSplit = null;

        String strUrlParam = TruncateUrlPage(URL);
        if (strUrlParam == null)
        {
            // A URL with no query yields an empty map, never null.
            return mapRequest;
        }
        //每个键值为一组
        arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit)
        {
            String[] arrSplitEqual = null;
            arrSplitEqual = strSplit.split("[=]");
            //解析出键值
            if (arrSplitEqual.length > 1)
            {
                //正确解析
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);
            }else
            {
                if (arrSplitEqual[0] != "")
                {
                    //只有参数没有值，值记为空串
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }
}
