// Stand-in for the bot framework: a message the game server hands to the behaviour's hooks.
package cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages;

public class GameInfo {
}
