/*
 * Holds a name and a string selection flag as two public fields.
 */
package com.dh.assistantdaoner.bean;

class TempBean {
    public String isSelected;
    public String name;
}
