/*
 * Holds this bot's own status and the last status received for its teammate, and scores situations
 * from the bot's AgentInfo. The own status starts with NONE mood and behaviour, the location read
 * once at construction, and no last command. The teammate status stays null until setFellowStatus
 * is called.
 */
package memory;

import cz.cuni.amis.pogamut.ut2004.agent.module.sensor.AgentInfo;
import cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages.NavPoint;

/**
 * This one maintains all information about the bot as well as its mate.
 */
public class Memory {

    private Status myStatus;
    private Status fellowStatus;
    AgentInfo agentInfo = null;

    public Memory(AgentInfo agentInfo) {
        this.agentInfo = agentInfo;
        myStatus = new Status(Enums.Moods.NONE, Enums.Behaviours.NONE, agentInfo.getLocation(), null);
        fellowStatus = null;
    }

    public void setFellowStatus(Status fellowStatus) {
        this.fellowStatus = fellowStatus;
    }

    public Status getMyStatus() {
        return myStatus;
    }

    public Status getFellowStatus() {
        return fellowStatus;
    }

    private double mood(double modificator) {
        return modificator * ((1 - agentInfo.getHealth() + agentInfo.getKills() + agentInfo.getRemainingUDamageTime()) / agentInfo.getDeaths());
    }

    public Enums.Moods getMood() {
        return myStatus.getMood();
    }

    /**
     * Returns modificator times (1 - health) divided by the distance from np to the bot, so
     * doubling the distance halves the result.
     */
    public double medkitAvidity(NavPoint np, double modificator) {
        return modificator * ((1 - agentInfo.getHealth()) / np.getLocation().getDistance(agentInfo.getLocation()));
    }
}
