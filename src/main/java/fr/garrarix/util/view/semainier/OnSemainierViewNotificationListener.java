/*
 * Callback by which the grid view reports a tapped or long-pressed slot cell to its host.
 */
package fr.garrarix.util.view.semainier;

public interface OnSemainierViewNotificationListener {

    void notifyClient(SlotCell simpleCellUnit, boolean longPress);
}
