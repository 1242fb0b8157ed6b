// Stand-in for the bot framework: the id of an object in the game world.
package cz.cuni.amis.pogamut.unreal.communication.messages;

public record UnrealId(String name) {

    @Override
    public String toString() {
        return name;
    }
}
