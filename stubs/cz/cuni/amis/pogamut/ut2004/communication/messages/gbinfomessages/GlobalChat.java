// Stand-in for the bot framework: a global text message another bot sent.
package cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages;

public class GlobalChat {

    /**
     * Holds only the text; the framework's message also names the player who sent it.
     */
    private final String text;

    public GlobalChat(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
