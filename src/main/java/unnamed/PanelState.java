package unnamed;

/**
 * Settled state of the sliding panel, in the order of SlidingPanelDragCallback's ints 1, 2, 3.
 */
public enum PanelState {
    EXPANDED, COLLAPSED, ANCHORED
}
