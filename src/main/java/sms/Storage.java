/*
 * Keeps one string per key in a record store of that name, as UTF-8 in its first record. Read
 * returns null for a missing or empty store and for any failure. Write creates the store on first
 * use, then overwrites that record. Both close the store through the shared helper, whatever the
 * outcome.
 */
package sms;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;
import javax.microedition.rms.RecordStoreNotFoundException;

/**
 * Keeps each value in a record store named by its key, so it stays across restarts; a key never
 * written reads as null.
 */
public final class Storage
{
	public static String read(String key)
	{
		RecordStore store = null;
		try
		{
			// Passes false so a read never creates a store. A key never written lands in the
			// RecordStoreNotFoundException branch.
			store = RecordStore.openRecordStore(key, false);
			if (store.getNumRecords() == 0)
				return null;
			// The first record added to a store gets id 1, and write only ever adds or replaces
			// that one.
			return new String(store.getRecord(1), "UTF-8");
		}
		catch (RecordStoreNotFoundException e)
		{
			return null;
		}
		catch (Exception e)
		{
			e.printStackTrace();
			return null;
		}
		finally
		{
			// Runs on every return path, including the early nulls. The store is null here only
			// when opening failed.
			close(store);
		}
	}

	public static void write(String key, String value)
	{
		RecordStore store = null;
		try
		{
			// Passes true so the first write for a key creates its store.
			store = RecordStore.openRecordStore(key, true);
			byte[] data = value.getBytes("UTF-8");
			// The first write adds record 1. Later writes replace it, so the store never holds
			// more than one value.
			if (store.getNumRecords() == 0)
				store.addRecord(data, 0, data.length);
			else
				store.setRecord(1, data, 0, data.length);
		}
		catch (Exception e)
		{
			// A failed write is only logged, so the caller gets no sign that the value was not
			// kept.
			e.printStackTrace();
		}
		finally
		{
			close(store);
		}
	}

	private static void close(RecordStore store)
	{
		if (store != null)
		{
			try
			{
				store.closeRecordStore();
			}
			catch (RecordStoreException e)
			{
				e.printStackTrace();
			}
		}
	}
}
