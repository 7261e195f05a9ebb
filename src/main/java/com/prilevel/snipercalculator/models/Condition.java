/*
 * Holds the inputs of a savings projection: a starting amount, a number of years and a yearly
 * interest percentage. The step methods move years by one and interest by 0.1, and apply a change
 * only when checkNumberRange accepts the new value. Values changed this way stay within 0 to 20
 * years and 0 to 10 percent. The constructor and setters do no range checking.
 */
package com.prilevel.snipercalculator.models;

public class Condition {

    /**
     * Starts at zero until setAmount is called, since the constructor takes only years and
     * interest.
     */
    private double amount = 0;
    private byte years;
    private double interest;

    public Condition(byte years, double interest) {
        this.years = years;
        this.interest = interest;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }
    public void setYears(byte years) {
        this.years = years;
    }
    public void setInterest(double interest) {
        this.interest = interest;
    }

    public double getAmount() {
        return amount;
    }
    public byte getYears() {
        return years;
    }
    public double getInterest() {
        return interest;
    }

    public void countYearUp(){
        // The sum is cast back to byte before the check, so at 127 it wraps to -128 and the step
        // is refused.
        if(checkNumberRange((byte)(years + 1), true))
            years++;
    }
    public void countYearDown(){
        if(checkNumberRange((byte)(years - 1), true))
            years--;
    }
    public void countInterestUp(){
        if(checkNumberRange(interest+0.1, false))
            interest += 0.1;
    }
    public void countInterestDown(){
        if(checkNumberRange(interest-0.1, false))
            interest -= 0.1;
    }

    /**
     * Both bounds are inclusive. The runtime type of num picks the branch: a Byte is compared as a
     * year count and anything else is cast to Double, so forYear only sets the upper limit (20 or
     * 10).
     */
    private boolean checkNumberRange(Object num, boolean forYear){
        try {
            int range;
            if (forYear) range = 20;
            else range = 10;
            if (num.getClass().getName().equals("java.lang.Byte"))
                return (((Byte) num).byteValue() >= 0 && ((Byte) num).byteValue() <= range);
            else
                return !(((Double) num).doubleValue() < 0 || ((Double) num).doubleValue() > range);
        }catch (IllegalStateException e){
            e.printStackTrace();
        }
        // Reached only when the catch block runs.
        return false;
    }
}
