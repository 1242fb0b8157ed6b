package communicator;

import cz.cuni.amis.pogamut.unreal.communication.messages.UnrealId;

/**
 * Event sent to the other agents on the JVM channel: the player playerId sees the player seePlayerId.
 */
public class SeePlayer
{
    /**
     * Both ids are set only in the constructor and no setter exists, so receivers read the event
     * as it was sent.
     */
    private UnrealId playerId;
    private UnrealId seePlayerId;

    public SeePlayer(UnrealId playerId, UnrealId seePlayerId)
    {
        this.playerId = playerId;
        this.seePlayerId = seePlayerId;
    }

    public UnrealId getPlayerId()
    {
        return playerId;
    }

    public UnrealId getSeePlayerId()
    {
        return seePlayerId;
    }
}
