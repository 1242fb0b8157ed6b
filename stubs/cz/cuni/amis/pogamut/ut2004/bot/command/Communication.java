// Stand-in for the bot framework: a bot's chat; a global text message reaches the other bots at the next tick.
package cz.cuni.amis.pogamut.ut2004.bot.command;

import cz.cuni.amis.pogamut.ut2004.bot.impl.UT2004Bot;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.GlobalChat;

public class Communication {

    private final UT2004Bot bot;

    public Communication(UT2004Bot bot) {
        this.bot = bot;
    }

    public void sendGlobalTextMessage(String text) {
        bot.print("says: " + text);
        for (UT2004Bot other : bot.server.getBots()) {
            if (other != bot) {
                other.receive(new GlobalChat(text));
            }
        }
    }
}
