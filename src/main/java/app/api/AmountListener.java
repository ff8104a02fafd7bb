/*
 * Callback that receives a changed amount as a boxed Double, possibly null.
 */
package app.api;

public interface AmountListener {
    public void onAmountChanged(Double amount);
}
