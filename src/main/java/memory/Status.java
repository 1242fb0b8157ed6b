/*
 * Bundles a bot's mood, behaviour, location and last command, and converts it to and from
 * colon-separated text. toString writes STATUS:mood:behaviour:location:command, with NONE for a
 * null command, and the String constructor reads the same fields back by position, skipping the
 * leading tag.
 */
package memory;

import communicator.Command;

import cz.cuni.amis.pogamut.base3d.worldview.object.Location;

import utils.Utils;

/**
 * Status of a bot (mood, behaviour, location and last command), encodable to and from a colon-separated string.
 */
public class Status {

    private Enums.Moods mood;
    private Enums.Behaviours behaviour;
    private Location loc;
    private Command lastCommand;

    public Status(Enums.Moods mood,Enums.Behaviours behaviour,Location loc,Command lastCommand) {
        this.mood = mood;
        this.behaviour = behaviour;
        this.loc = loc;
        this.lastCommand = lastCommand;
    }

    /**
     * Fields are read by position, so the text needs at least five colon-separated parts and no
     * colon inside a field; an unknown mood or behaviour name makes valueOf throw.
     */
    public Status(String encoded) {
        String[] arr = encoded.split(":");
        mood = Enums.Moods.valueOf(arr[1]);
        behaviour = Enums.Behaviours.valueOf(arr[2]);
        loc = new Location(Utils.parseNumberArray(arr[3]));
        // NONE stands for no command, matching what toString writes for null.
        if (arr[4].equals("NONE")) {
            lastCommand = null;
        }
        else {
            setLastCommand(new Command(arr[4]));
        }
    }


    public Command getLastCommand() {
        return lastCommand;
    }

    public void setLastCommand(Command lastCommand) {
        this.lastCommand = lastCommand;
    }

    public Location getLoc() {
        return loc;
    }

    public void setLoc(Location loc) {
        this.loc = loc;
    }

    public void setBehaviour(Enums.Behaviours behaviour) {
        this.behaviour = behaviour;
    }

    public void setMood(Enums.Moods mood) {
        this.mood = mood;
    }

    public Enums.Behaviours getBehaviour() {
        return behaviour;
    }

    public Enums.Moods getMood() {
        return mood;
    }

    @Override
    public String toString() {
        String s = (lastCommand == null ? "NONE" : lastCommand.toString());
        return "STATUS" + ":" + mood.toString() + ":" + behaviour.toString() + ":" + loc.toString() + ":" + s ;
    }
}
