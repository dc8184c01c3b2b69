/*
 * Plain holder of sampling state. Each sums array is one element longer than its matching history
 * array. weight starts at 1.0, the given rate is stored, and the other scalars start at 0.
 */
package tv.reader.pi;

public final class Sampler {
    public double[] inputSums;
    public double[] outputHistory;
    public double variance;
    public double stepSize;
    public double[] inputHistory;
    public double[] outputSums;
    public double maxValue;
    public double minValue;
    public double gain;
    public double bias;
    public double rate;
    public double weight;

    public Sampler(int inputSize, int outputSize, double rate) {
        super();
        this.weight = 1.0;
        this.rate = rate;
        this.inputHistory = new double[inputSize];
        this.inputSums = new double[inputSize + 1];
        this.outputHistory = new double[outputSize];
        this.outputSums = new double[outputSize + 1];
    }
}
