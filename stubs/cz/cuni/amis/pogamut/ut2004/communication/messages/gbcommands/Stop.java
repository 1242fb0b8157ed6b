// Stand-in for the bot framework: a command for the bot's act().
package cz.cuni.amis.pogamut.ut2004.communication.messages.gbcommands;

public class Stop {

    @Override
    public String toString() {
        return "Stop";
    }
}
