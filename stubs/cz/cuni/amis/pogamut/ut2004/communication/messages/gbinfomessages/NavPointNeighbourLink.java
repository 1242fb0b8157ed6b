// Stand-in for the bot framework: an edge between two navpoints.
package cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages;

public class NavPointNeighbourLink {

    private final NavPoint toNavPoint;

    public NavPointNeighbourLink(NavPoint toNavPoint) {
        this.toNavPoint = toNavPoint;
    }

    public NavPoint getToNavPoint() {
        return toNavPoint;
    }
}
