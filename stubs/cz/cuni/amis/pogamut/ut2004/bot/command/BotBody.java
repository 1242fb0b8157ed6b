// Stand-in for the bot framework: one bot's body as its behaviour drives it; it serves as the behaviour's senses, move, body, config,
// weapon preferences and shooting.
package cz.cuni.amis.pogamut.ut2004.bot.command;

import cz.cuni.amis.pogamut.ut2004.agent.module.sensomotoric.Weaponry;
import cz.cuni.amis.pogamut.ut2004.bot.impl.UT2004Bot;
import cz.cuni.amis.pogamut.ut2004.communication.messages.ItemType;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbcommands.Shoot;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbcommands.Stop;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbcommands.StopShooting;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.Player;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BotBody {

    private final UT2004Bot bot;
    private final Communication communication;
    private final List<ItemType> preferred = new ArrayList<>();

    public BotBody(UT2004Bot bot) {
        this.bot = bot;
        this.communication = new Communication(bot);
    }

    public boolean isBeingDamaged() {
        return bot.damaged;
    }

    /** Hurt at the last tick and not at the one before. */
    public boolean isBeingDamagedOnce() {
        return bot.damaged && !bot.damagedBefore;
    }

    public boolean isColliding() {
        return bot.colliding;
    }

    public void turnTo(Player player) {
        // Only prints, so the bot's facing never changes, whereas the framework's body really
        // turns the bot.
        bot.print("turns to " + player.getName());
    }

    public void turnHorizontal(int degrees) {
        bot.print("turns by " + degrees);
    }

    public void jump() {
        bot.print("jumps");
    }

    public void stopMovement() {
        bot.act(new Stop());
    }

    public Communication getCommunication() {
        return communication;
    }

    /** Changes the name the other players see. */
    public void setName(String name) {
        if (!name.equals(bot.name)) {
            bot.name = name;
            bot.print("is now called " + name);
        }
    }

    /**
     * primary is ignored here; in the framework it chooses between primary and secondary fire.
     */
    public void addGeneralPref(ItemType type, boolean primary) {
        preferred.add(type);
    }

    /** Takes the first preferred loaded weapon that is not forbidden, then shoots at the target. */
    public void shoot(BotBody prefs, Player target, ItemType... forbidden) {
        Weaponry weaponry = bot.behaviour.getWeaponry();
        for (ItemType type : prefs.preferred) {
            if (weaponry.hasLoadedWeapon(type) && !Arrays.asList(forbidden).contains(type)) {
                if (weaponry.getCurrentWeapon() != weaponry.getWeapons().get(type)) {
                    weaponry.changeWeapon(weaponry.getWeapons().get(type));
                }
                break;
            }
        }
        bot.act(new Shoot().setTarget(target.getId()));
    }

    public void stopShooting() {
        bot.act(new StopShooting());
    }
}
