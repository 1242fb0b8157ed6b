/*
 * Holds one team order, a command kind plus a target location, and converts it to the text form
 * "(KIND=location)" and back. The string constructor strips the two brackets, splits at "=" and
 * rebuilds the location from the number list.
 */
package communicator;

import cz.cuni.amis.pogamut.base3d.worldview.object.Location;

import memory.Enums;

import utils.Utils;

public class Command
{
    private Enums.Commands cmd = null;
    private Location targetLoc = null;

    
    public Command(Enums.Commands cmd, Location targetLoc)
    {
        this.cmd = cmd;
        this.targetLoc = targetLoc;
    }
    
    
    /**
     * Expects exactly the text toString produces; any other shape fails in the split or the enum
     * lookup.
     */
    public Command(String encoded)
    {
        //Cut first and last charactes (brackets are not necessary)
        encoded = encoded.substring(1, encoded.length()-1);
        String[] arr = encoded.split("=");
        
        cmd = Enums.Commands.valueOf(arr[0]);
        targetLoc = new Location(Utils.parseNumberArray(arr[1]));
    }
    
    
    @Override
    public String toString()
    {
        return "(" + cmd.toString() + "=" + targetLoc.toString() + ")";
    }

    public Enums.Commands getCmd()
    {
        return cmd;
    }

    public Location getTargetLoc()
    {
        return targetLoc;
    }
}
