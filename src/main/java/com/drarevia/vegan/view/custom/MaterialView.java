/*
 * Declares an empty class that has no fields and no methods.
 */
package com.drarevia.vegan.view.custom;

public class MaterialView {
}
