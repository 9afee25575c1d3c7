/*
 * Holds parallel arrays of slot keys and slot values of equal length, plus a policy and a handler,
 * and compares or tests entries by index.
 */
package app.state;

import app.policy.SlotPolicy;
import app.transport.SlotKey;
import app.util.Checks;

import j$.util.Objects;

public final class ItemSlots {
    public final SlotPolicy policy;
    public final SlotHandler handler;
    public final int size;
    public final SlotKey[] keys;
    public final SlotValue[] values;

    public ItemSlots(final SlotKey[] keys, final SlotValue[] values, final SlotPolicy policy, final SlotHandler handler) {
        // Arrays of different lengths fail this check, so every index below size is valid for
        // both.
        Checks.checkArgument((keys.length == values.length));
        this.keys = keys;
        // Values are cloned and keys are not, so later writes to the caller's key array show
        // through here while writes to its value array do not.
        this.values = values.clone();
        this.policy = policy;
        this.handler = handler;
        this.size = keys.length;
    }

    // True when both instances hold equal keys and values at the given index.
    public final boolean equalsAt(final ItemSlots itemSlots, final int index) {
        if (itemSlots == null) {
            return false;
        }
        final SlotKey key = this.keys[index];
        final SlotKey otherKey = itemSlots.keys[index];
        // Objects.equals treats two nulls as equal, so two empty slots at an index compare equal;
        // an index past either instance's arrays throws ArrayIndexOutOfBoundsException.
        return Objects.equals(key, otherKey) && Objects.equals(this.values[index], itemSlots.values[index]);
    }

    public final boolean hasKey(final int index) {
        // True only when a key is set at index; the value there is not checked.
        return this.keys[index] != null;
    }
}
