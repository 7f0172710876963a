// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package javax.tv.service.selection;

import javax.tv.xlet.XletContext;

import org.bluray.ti.Title;
import org.bluray.ti.selection.TitleContext;

/**
 * Gives an Xlet the title context it runs in. Starting a title there only prints it.
 */
public class ServiceContextFactory {
    private static final ServiceContextFactory INSTANCE = new ServiceContextFactory();

    private ServiceContextFactory() {
    }

    public static ServiceContextFactory getInstance() {
        return INSTANCE;
    }

    public ServiceContext getServiceContext(XletContext context) {
        return new DiscTitleContext();
    }

    private static final class DiscTitleContext implements TitleContext {
        public void start(Title title, boolean restart) {
            System.out.println("[player] title selected: " + title);
        }
    }
}
