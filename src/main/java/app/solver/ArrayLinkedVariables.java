/*
 * Stores the coefficients of one LinearRow as a singly linked list threaded through three parallel
 * arrays: slot i holds a variable id, its coefficient and the slot of the next node. Nodes stay in
 * ascending id order because each insertion is linked after the last node with a smaller id. Slots
 * freed by remove are marked with id -1 and reused before the arrays double in size. Every
 * insertion or removal also updates the variable's usageCount and its row membership through
 * addToRow and removeFromRow, so the owning row and its variables stay in step.
 */
package app.solver;

import app.cache.VariableCache;

import app.util.StringUtils;

import java.util.Arrays;

/**
 * Sparse set of variable coefficients kept as a sorted linked list inside parallel arrays.
 */
public final class ArrayLinkedVariables implements Variables {
    /**
     * Number of nodes reachable from head; every traversal stops after this many steps.
     */
    public int size;
    /**
     * Current array length; starts at 8 and doubles whenever no free slot is found.
     */
    public int capacity;
    /**
     * Slot of the first node, or -1 when the list is empty.
     */
    public int head;
    /**
     * Variable id per slot; remove writes -1 here to mark the slot free.
     */
    public int[] variableIds;
    /**
     * Slot of the following node, or -1 at the end of the list.
     */
    public int[] nextIndex;
    public float[] values;
    /**
     * While not full, the highest slot handed out so far, so the next insert takes tail + 1; once
     * full, the slot most recently freed, which the next insert tries first.
     */
    public int tail;
    /**
     * Its variables array maps a stored id back to its SolverVariable.
     */
    public final VariableCache system;
    /**
     * Set once tail reaches the end of the arrays, switching slot choice from appending to reusing
     * freed slots.
     */
    public boolean full;
    /**
     * Owner passed to addToRow and removeFromRow whenever a variable enters or leaves the list.
     */
    public final LinearRow row;

    @Override
    public final String toString() {
        int next = this.head;
        int count = 0;
        String result = "";
        while (next != -1 && count < this.size) {
            result = StringUtils.append(result, " -> ");
            result = result +
                    this.values[next] + " : ";
            result = result +
                    ((SolverVariable[]) this.system.variables)[this.variableIds[next]];
            next = this.nextIndex[next];
            ++count;
        }
        return result;
    }

    @Override
    public final float getVariableValue(int index) {
        int next = this.head;
        int count = 0;
        while (next != -1 && count < this.size) {
            if (count == index) {
                return this.values[next];
            }
            next = this.nextIndex[next];
            ++count;
        }
        return 0.0f;
    }

    public ArrayLinkedVariables(LinearRow row, VariableCache system) {
        this.size = 0;
        this.capacity = 8;
        this.variableIds = new int[this.capacity];
        this.nextIndex = new int[this.capacity];
        this.values = new float[this.capacity];
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.row = row;
        this.system = system;
    }

    @Override
    public final void add(SolverVariable var, float value, boolean removeFromRow) {
        // Values within 0.001 of zero count as zero and are ignored, so adding a tiny term never
        // creates an entry.
        if (!(value > -0.001f && value < 0.001f)) {
            final int current = this.head;
            // Empty list: the first node always goes into slot 0.
            if (current == -1) {
                this.head = 0;
                this.values[this.head] = value;
                this.variableIds[this.head] = var.id;
                this.nextIndex[this.head] = -1;
                ++var.usageCount;
                var.addToRow(this.row);
                ++this.size;
                if (!this.full) {
                    ++this.tail;
                    if (this.tail >= this.variableIds.length) {
                        this.full = true;
                        this.tail = this.variableIds.length - 1;
                    }
                }
            } else {
                int previous = -1;
                int next = this.head;
                int count = 0;
                // Searches for an existing node for this variable while tracking previous, the
                // last node with a smaller id, which is where a new node would be linked in.
                while (next != -1 && count < this.size) {
                    if (this.variableIds[next] == var.id) {
                        final float f = this.values[next] + value;
                        // The sum snaps to zero within the same tolerance; e.g. 0.5 plus -0.4995
                        // gives 0.0005, which counts as zero and unlinks the node.
                        if (f > -0.001f && f < 0.001f) {
                            value = 0.0f;
                        } else {
                            value = f;
                        }
                        this.values[next] = value;
                        if (value == 0.0f) {
                            if (next == this.head) {
                                this.head = this.nextIndex[next];
                            } else {
                                this.nextIndex[previous] = this.nextIndex[next];
                            }
                            if (removeFromRow) {
                                var.removeFromRow(this.row);
                            }
                            // When the arrays are full, tail points at the vacated slot so the
                            // next insert tries it first.
                            if (this.full) {
                                this.tail = next;
                            }
                            --var.usageCount;
                            --this.size;
                        }
                        return;
                    }
                    if (this.variableIds[next] < var.id) {
                        previous = next;
                    }
                    next = this.nextIndex[next];
                    ++count;
                }
                // Picks a slot for the new node: the one after tail while not full, otherwise the
                // freed slot at tail if its id is -1.
                int n = this.tail + 1;
                if (this.full) {
                    if (this.variableIds[this.tail] != -1) {
                        n = this.variableIds.length;
                    } else {
                        n = this.tail;
                    }
                }
                // If that slot lies past the end but fewer nodes exist than slots, scans for the
                // first slot marked -1.
                if (n >= this.variableIds.length && this.size < this.variableIds.length) {
                    for (int l = 0; l < this.variableIds.length; ++l) {
                        if (this.variableIds[l] == -1) {
                            n = l;
                            break;
                        }
                    }
                }
                int n3 = n;
                // No free slot, so the arrays double and the new node takes the first new slot.
                // With 8 nodes in 8 slots, tail is 7 and its id is not -1, so n is 8 and no -1 is
                // found; capacity becomes 16, the node goes to slot 8 and tail ends at 8.
                if (n >= this.variableIds.length) {
                    n3 = this.variableIds.length;
                    this.capacity *= 2;
                    this.full = false;
                    this.tail = n3 - 1;
                    this.values = Arrays.copyOf(this.values, this.capacity);
                    this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
                    this.nextIndex = Arrays.copyOf(this.nextIndex, this.capacity);
                }
                this.variableIds[n3] = var.id;
                this.values[n3] = value;
                // Links the node after previous, or at the head when every existing id is larger.
                if (previous != -1) {
                    this.nextIndex[n3] = this.nextIndex[previous];
                    this.nextIndex[previous] = n3;
                } else {
                    this.nextIndex[n3] = this.head;
                    this.head = n3;
                }
                ++var.usageCount;
                var.addToRow(this.row);
                ++this.size;
                if (!this.full) {
                    ++this.tail;
                }
                // Tail is clamped to the last slot and full is set once the arrays are used up to
                // the end.
                if (this.tail >= this.variableIds.length) {
                    this.full = true;
                    this.tail = this.variableIds.length - 1;
                }
            }
        }
    }

    @Override
    public final float getCoefficient(SolverVariable var) {
        int next = this.head;
        int count = 0;
        while (next != -1 && count < this.size) {
            if (this.variableIds[next] == var.id) {
                return this.values[next];
            }
            next = this.nextIndex[next];
            ++count;
        }
        return 0.0f;
    }

    @Override
    public final void clear() {
        int next = this.head;
        int count = 0;
        while (next != -1 && count < this.size) {
            final SolverVariable var = ((SolverVariable[]) this.system.variables)[this.variableIds[next]];
            if (var != null) {
                var.removeFromRow(this.row);
            }
            next = this.nextIndex[next];
            ++count;
        }
        this.head = -1;
        this.tail = -1;
        this.full = false;
        this.size = 0;
    }

    @Override
    public final void setCoefficient(SolverVariable var, float value) {
        if (value == 0.0f) {
            this.remove(var, true);
        } else {
            final int current = this.head;
            if (current == -1) {
                this.head = 0;
                this.values[this.head] = value;
                this.variableIds[this.head] = var.id;
                this.nextIndex[this.head] = -1;
                ++var.usageCount;
                var.addToRow(this.row);
                ++this.size;
                if (!this.full) {
                    ++this.tail;
                    if (this.tail >= this.variableIds.length) {
                        this.full = true;
                        this.tail = this.variableIds.length - 1;
                    }
                }
            } else {
                int previous = -1;
                int next = this.head;
                int count = 0;
                while (next != -1 && count < this.size) {
                    if (this.variableIds[next] == var.id) {
                        this.values[next] = value;
                        return;
                    }
                    if (this.variableIds[next] < var.id) {
                        previous = next;
                    }
                    next = this.nextIndex[next];
                    ++count;
                }
                int n = this.tail + 1;
                if (this.full) {
                    if (this.variableIds[this.tail] != -1) {
                        n = this.variableIds.length;
                    } else {
                        n = this.tail;
                    }
                }
                if (n >= this.variableIds.length && this.size < this.variableIds.length) {
                    for (int l = 0; l < this.variableIds.length; ++l) {
                        if (this.variableIds[l] == -1) {
                            n = l;
                            break;
                        }
                    }
                }
                int n2 = n;
                if (n >= this.variableIds.length) {
                    n2 = this.variableIds.length;
                    this.capacity *= 2;
                    this.full = false;
                    this.tail = n2 - 1;
                    this.values = Arrays.copyOf(this.values, this.capacity);
                    this.variableIds = Arrays.copyOf(this.variableIds, this.capacity);
                    this.nextIndex = Arrays.copyOf(this.nextIndex, this.capacity);
                }
                this.variableIds[n2] = var.id;
                this.values[n2] = value;
                if (previous != -1) {
                    this.nextIndex[n2] = this.nextIndex[previous];
                    this.nextIndex[previous] = n2;
                } else {
                    this.nextIndex[n2] = this.head;
                    this.head = n2;
                }
                ++var.usageCount;
                var.addToRow(this.row);
                ++this.size;
                if (!this.full) {
                    ++this.tail;
                }
                // Full is also set when every slot holds a node.
                if (this.size >= this.variableIds.length) {
                    this.full = true;
                }
                if (this.tail >= this.variableIds.length) {
                    this.full = true;
                    this.tail = this.variableIds.length - 1;
                }
            }
        }
    }

    @Override
    public final int size() {
        return this.size;
    }

    @Override
    public final float addRow(LinearRow row, boolean removeFromRow) {
        final float coefficient = this.getCoefficient(row.basisVariable);
        this.remove(row.basisVariable, removeFromRow);
        final Variables mCoefficients = row.coefficients;
        for (int k = 0, n = mCoefficients.size(); k < n; ++k) {
            final SolverVariable variable = mCoefficients.getVariable(k);
            this.add(variable, mCoefficients.getCoefficient(variable) * coefficient, removeFromRow);
        }
        return coefficient;
    }

    @Override
    public final SolverVariable getVariable(int index) {
        int next = this.head;
        int count = 0;
        while (next != -1 && count < this.size) {
            if (count == index) {
                return ((SolverVariable[]) this.system.variables)[this.variableIds[next]];
            }
            next = this.nextIndex[next];
            ++count;
        }
        return null;
    }

    @Override
    public final float remove(SolverVariable var, boolean removeFromRow) {
        final int n = -1;
        if (this.head == -1) {
            return 0.0f;
        }
        int previous = -1;
        int next = this.head;
        int count = 0;
        int n2 = n;
        // Walks the list until it finds the variable, leaving previous on the node before it so
        // that node can be unlinked.
        while (true) {
            n2 = n;
            if (next != -1) {
                if (count >= this.size) {
                    n2 = n;
                    break;
                }
                if (this.variableIds[next] == var.id) {
                    n2 = next;
                    break;
                }
                previous = next;
                next = this.nextIndex[next];
                ++count;
            } else {
                break;
            }
        }
        if (n2 != -1) {
            if (n2 == this.head) {
                this.head = this.nextIndex[n2];
            } else {
                this.nextIndex[previous] = this.nextIndex[n2];
            }
            if (removeFromRow) {
                var.removeFromRow(this.row);
            }
            --var.usageCount;
            --this.size;
            // Marks the slot free for reuse; its value stays readable for the return below.
            this.variableIds[n2] = -1;
            if (this.full) {
                this.tail = n2;
            }
            return this.values[n2];
        }
        return 0.0f;
    }

    @Override
    public final boolean hasVariable(SolverVariable var) {
        if (this.head == -1) {
            return false;
        }
        int next = this.head;
        int count = 0;
        while (next != -1 && count < this.size) {
            if (this.variableIds[next] == var.id) {
                return true;
            }
            next = this.nextIndex[next];
            ++count;
        }
        return false;
    }

    @Override
    public final void divideByAmount(float amount) {
        int next = this.head;
        int count = 0;
        while (next != -1 && count < this.size) {
            this.values[next] /= amount;
            next = this.nextIndex[next];
            ++count;
        }
    }

    @Override
    public final void negate() {
        int next = this.head;
        int count = 0;
        while (next != -1 && count < this.size) {
            this.values[next] *= -1.0f;
            next = this.nextIndex[next];
            ++count;
        }
    }
}
