/*
 * Single callback taking one chosen OngData entry.
 */
package app.hce;

public interface OngSelectionListener {
   void onOngSelected(OngData data);
}
