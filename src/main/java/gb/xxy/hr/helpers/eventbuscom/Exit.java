/*
 * Event-bus payload holding a single boolean start flag.
 */
package gb.xxy.hr.helpers.eventbuscom;

public class Exit {
    private boolean start;
    public Exit(boolean start) {this.start = start;}

    public boolean isStart() {return start;}

}
