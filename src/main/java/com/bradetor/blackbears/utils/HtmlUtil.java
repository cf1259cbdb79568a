package com.bradetor.blackbears.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HtmlUtil {

    private static final Pattern IMG_SRC = Pattern.compile(
            "<img\\b[^>]*?\\bsrc\\s*=\\s*(?:\"([^\"]*)\"|'([^']*)'|([^\\s>]+))", Pattern.CASE_INSENSITIVE);

    /**
     * The readable text of an HTML fragment: scripts, styles and tags removed, common entities
     * decoded and runs of white space made single spaces. "<p>Hi&nbsp;<b>all</b></p>" gives
     * "Hi all".
     */
    public static String getTextFromHtml(String html) {
        if (html == null) {
            return "";
        }
        String text = html.replaceAll("(?is)<(script|style)\\b.*?</\\1\\s*>", " ")
                .replaceAll("(?i)<br\\s*/?>|</p\\s*>", " ")
                .replaceAll("(?s)<[^>]*>", "")
                .replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&amp;", "&");
        return text.replaceAll("\\s+", " ").trim();
    }

    /** The src addresses of the fragment's img tags, in order. */
    public static List<String> getImgStr(String html) {
        List<String> pics = new ArrayList<>();
        if (html == null) {
            return pics;
        }
        Matcher matcher = IMG_SRC.matcher(html);
        while (matcher.find()) {
            String src = matcher.group(1) != null ? matcher.group(1)
                    : matcher.group(2) != null ? matcher.group(2) : matcher.group(3);
            if (!src.trim().isEmpty()) {
                pics.add(src.trim());
            }
        }
        return pics;
    }
}
