/*
 * Models a translation reply with source and target language codes and a list of text pairs, and
 * joins the translated parts into one string.
 */
package com.obritor.common.model;

import com.brirevel.sunrunframwork.utils.EmptyDeal;
import com.brirevel.sunrunframwork.utils.Utils;

import java.util.List;

public class TransResultBean {

    /**
     * from : en
     * to : zh
     * trans_result : [{"src":"hello","dst":"您好"}]
     */

    public String from;
    public String to;
    public List<TransResult> trans_result;

    public static class TransResult {
        /**
         * src : hello
         * dst : 您好
         */

        public String src;
        public String dst;
    }

    /**
     * 获取翻译后的字符串
     */
    public static String getTransResultContent(TransResultBean bean) {
        // An empty string, not null, comes back when the bean is null or its list is empty.
        String content = "";
        if (bean != null && !EmptyDeal.isEmpy(bean.trans_result)) {
            // Utils.listToString builds the text from each entry's dst value, with "\n" given to
            // its helper.
            content=Utils.listToString(bean.trans_result, new Utils.DefaultToString<TransResult>("\n") {
                @Override
                public String getString(TransResult transResult) {
                    return transResult.dst;
                }
            });
        }
        return content;
    }
}
