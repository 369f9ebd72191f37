// Stands in for Compose UI's HorizontalAlignmentLine.
package unnamed;

/** A line at a y position, such as a text baseline. */
public class HorizontalLayoutLine extends LayoutLine {
}
