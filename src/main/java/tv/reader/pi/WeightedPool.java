/*
 * Evaluates each item's function at one input into a caller-supplied buffer, keeping their sum and
 * the total of positive weights. distribute tops the sum up to the target in proportion to weight,
 * scaleValues multiplies values while keeping the sum current, and remaining and isBelowTarget
 * report the gap. The buffer must be at least as long as the items array.
 */
package tv.reader.pi;

final class WeightedPool {
    final double target;
    final double[] values;
    double total;
    final int totalWeight;
    final WeightedItem[] items;

    public WeightedPool(WeightedItem[] items, double[] buffer, double input, double target) {
        super();
        int totalWeight = 0;
        this.total = 0.0;
        this.values = buffer;
        this.items = items;
        this.target = target;
        for (int i = 0; i < items.length; i++) {
            WeightedItem item = items[i];
            double result;
            result = item.function.evaluate(input);
            // Items with zero or negative weight add nothing to the weight total, yet their values
            // still count in the sum.
            if (item.weight > 0) {
                totalWeight = totalWeight + item.weight;
            }
            buffer[i] = result;
            this.total = this.total + result;
        }
        this.totalWeight = totalWeight;
    }

    public final double remaining() {
        return this.target - this.total;
    }

    // spreads the shortfall over positively weighted items by weight
    public final void distribute() {
        if (this.totalWeight > 0) {
            double remaining;
            remaining = this.target - this.total;
            if (remaining > 0.0) {
                for (int i = 0; i < this.items.length; i++) {
                    WeightedItem item = this.items[i];
                    if (item.weight > 0) {
                        this.values[i] = this.values[i] + remaining * item.weight / this.totalWeight;
                    }
                }
                this.total = this.total + remaining;
            }
        }
    }

    /**
     * Items with weight zero or more are scaled and negative ones are left as they are. The sum
     * moves by each change, so a value of 3 scaled by 2 becomes 6 and adds 3.
     */
    public final void scaleValues(double factor) {
        for (int i = 0; i < this.items.length; i++) {
            if (this.items[i].weight >= 0) {
                double oldValue;
                oldValue = this.values[i];
                this.values[i] = oldValue * factor;
                this.total = this.values[i] - oldValue + this.total;
            }
        }
    }

    public final boolean isBelowTarget() {
        return this.total < this.target;
    }
}
