/*
 * Plain holder of a label, description, icon name and nullable priority.
 */
package app.hce;

public final class LabelItem {

    public String label;

    public String description;

    public String iconName;

    public Integer priority;
}
