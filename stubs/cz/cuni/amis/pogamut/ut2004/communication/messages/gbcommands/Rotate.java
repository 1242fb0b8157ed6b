// Stand-in for the bot framework: a command for the bot's act(): turn by an amount.
package cz.cuni.amis.pogamut.ut2004.communication.messages.gbcommands;

public class Rotate {

    private int amount;

    public Rotate setAmount(int amount) {
        this.amount = amount;
        return this;
    }

    @Override
    public String toString() {
        return "Rotate by " + amount;
    }
}
