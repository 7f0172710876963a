// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package javax.tv.service.selection;

public interface ServiceContextListener {
    void receiveServiceContextEvent(ServiceContextEvent event);
}
