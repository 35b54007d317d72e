package widgetmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.quaranix.messenger.android.io.model.receive.WidgetResponse;
import com.quaranix.messenger.android.io.persistence.data.WidgetSettings;
import com.squareup.moshi.JsonDataException;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import types.WidgetType;

/**
 * How the backend's widgets become widget items: the settings and data classes the type calls for.
 */
public class WidgetMapperTest {

    @Test
    public void aPollReadsItsSettingsAndItsAnswersWithTheUsersChoice() {
        WidgetItem poll = WidgetMapper.INSTANCE.toWidgetItem(new WidgetResponse("w1", WidgetType.POLL,
                Map.of("title", "Lunch?", "isClosed", false, "maxVotes", 1.0),
                Map.of("pollId", "w1", "hasVoted", true, "options", List.of(
                        Map.of("id", "o1", "answer", "Pizza", "votes", 2.0, "selected", true),
                        Map.of("id", "o2", "answer", "Sushi", "votes", 0.0, "selected", false))),
                null));

        assertEquals(new WidgetSettings.PollWidgetSettings("Lunch?", null, false, null, null, 1), poll.getSettings());
        assertEquals(new WidgetData.PollWidgetData("w1", List.of(new PollOption("o1", "Pizza", 2, true),
                new PollOption("o2", "Sushi", 0, false)), true), poll.getData());
    }

    @Test
    public void dataOfATypeThatLoadsNoneIsIgnoredAndMissingSettingsReadAsEmpty() {
        WidgetItem divider = WidgetMapper.INSTANCE.toWidgetItem(new WidgetResponse("w2", WidgetType.DIVIDER, null,
                Map.of("anything", "else"), null));

        assertEquals(WidgetType.DIVIDER, divider.type);
        assertNull(divider.getData());
    }

    @Test
    public void aPollAnswerWithoutItsCountIsRefused() {
        WidgetResponse broken = new WidgetResponse("w3", WidgetType.POLL, Map.of(),
                Map.of("pollId", "w3", "hasVoted", false, "options", List.of(Map.of("id", "o1", "answer", "Pizza"))),
                null);

        assertThrows(JsonDataException.class, () -> WidgetMapper.INSTANCE.toWidgetItem(broken));
    }
}
