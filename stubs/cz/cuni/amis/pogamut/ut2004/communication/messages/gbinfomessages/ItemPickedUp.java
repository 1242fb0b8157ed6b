// Stand-in for the bot framework: the event a bot gets when it picks an item up.
package cz.cuni.amis.pogamut.ut2004.communication.messages.gbinfomessages;

public class ItemPickedUp {

    private final Item item;

    public ItemPickedUp(Item item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return "ItemPickedUp " + item.getType().getName() + " at " + item.getNavPoint().getId();
    }
}
