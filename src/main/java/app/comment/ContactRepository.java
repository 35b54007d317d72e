package app.comment;

import java.util.ArrayList;
import java.util.List;

import ag.Contact;
import app.entity.ChannelMember;
import io.reactivex.rxjava3.core.Observable;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.rx3.RxConvertKt;
import zf.ContactDao;

/**
 * The users the signed-in user can reach, as stored on the device.
 */
public final class ContactRepository {
  public final ContactDao contactDao;

  public ContactRepository(ContactDao contactDao) {
    this.contactDao = contactDao;
  }

  /**
   * Records that the user picked the contact, e.g. in a mention.
   */
  public final void save(String id) {
    contactDao.incrementInteractions(id);
  }

  /**
   * The stored contact a mention's handle names, or null while it is not stored.
   */
  public final Contact findCreator(String handle) {
    return contactDao.findByHandle(handle);
  }

  /**
   * The stored contacts the handles name; handles of contacts not stored are left out.
   */
  public final List<Contact> findCreators(List<String> handles) {
    return contactDao.findByHandles(handles);
  }

  /**
   * The stored contacts of the given channel members, again after every change of the contacts.
   */
  public final Observable<List<Contact>> observeContacts(List<ChannelMember> members) {
    List<String> ids = new ArrayList<>();
    for (ChannelMember member : members) {
      ids.add(member.contactId);
    }
    return RxConvertKt.asObservable(contactDao.observeContactsByIds(ids), EmptyCoroutineContext.INSTANCE);
  }
}
