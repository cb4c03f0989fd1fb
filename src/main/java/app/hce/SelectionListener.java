/*
 * Callbacks for an item being selected, removed, checked or unchecked, plus completion.
 */
package app.hce;

public interface SelectionListener {

    void notifyDone();

    void onItemSelected(Object obj);

    void onItemRemoved(Object obj);

    void onItemChecked(Object obj);

    void onItemUnchecked(Object obj);
}
