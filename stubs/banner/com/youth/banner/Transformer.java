/* Stand-in for the youth Banner 1.4 library (com.youth.banner), written from this app's calls. */
package com.youth.banner;

/**
 * Page switch styles for {@link Banner}; only the plain one exists here.
 */
public class Transformer {

    public static final Transformer Default = new Transformer();
}
