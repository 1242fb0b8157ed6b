// Stand-in for the bot framework: a command for the bot's act(): shoot at a target.
package cz.cuni.amis.pogamut.ut2004.communication.messages.gbcommands;

import cz.cuni.amis.pogamut.unreal.communication.messages.UnrealId;

public class Shoot {

    private UnrealId target;

    public Shoot setTarget(UnrealId target) {
        this.target = target;
        return this;
    }

    @Override
    public String toString() {
        return "Shoot at " + target;
    }
}
