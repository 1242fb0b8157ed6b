// Stand-in for the bot framework: what a bot knows of itself.
package cz.cuni.amis.pogamut.ut2004.agent.module.sensor;

import cz.cuni.amis.pogamut.base3d.worldview.object.Location;
import cz.cuni.amis.pogamut.unreal.communication.messages.UnrealId;
import cz.cuni.amis.pogamut.ut2004.bot.impl.UT2004Bot;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.Item;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.NavPoint;

public class AgentInfo {

    private final UT2004Bot bot;

    public AgentInfo(UT2004Bot bot) {
        this.bot = bot;
    }

    public Location getLocation() {
        return bot.getLocation();
    }

    public Integer getHealth() {
        return bot.health;
    }

    public int getKills() {
        return bot.kills;
    }

    public int getDeaths() {
        return bot.deaths;
    }

    /** No item of the stand-in amplifies damage, so none is ever left. */
    public double getRemainingUDamageTime() {
        return 0;
    }

    public boolean isShooting() {
        return bot.shooting;
    }

    public UnrealId getId() {
        return bot.id;
    }

    /** A bot of the stand-in always stands on a navpoint. */
    public NavPoint getNearestNavPoint() {
        return bot.navPoint;
    }

    public boolean atLocation(Item item) {
        return bot.navPoint == item.getNavPoint();
    }
}
