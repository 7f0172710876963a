// Stand-in for the Blu-ray player's BD-J API: only what the Xlet calls.
package org.bluray.ti;

import javax.tv.service.Service;

public interface Title extends Service {
}
