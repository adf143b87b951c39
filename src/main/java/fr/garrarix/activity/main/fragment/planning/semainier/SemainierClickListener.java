/*
 * Callback that the grid invokes with the slot whose view was tapped.
 */
package fr.garrarix.activity.main.fragment.planning.semainier;

public interface SemainierClickListener {

    void onSlotClicked(SemainierSlot slot);
}
