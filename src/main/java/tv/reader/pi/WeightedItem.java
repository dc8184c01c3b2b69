/*
 * Pairs an integer weight with a function from double to double.
 */
package tv.reader.pi;

final class WeightedItem {
    final int weight;
    final Function function;

    WeightedItem(int weight, Function function) {
        this.weight = weight;
        this.function = function;
    }

    interface Function {
        double evaluate(double input);
    }
}
