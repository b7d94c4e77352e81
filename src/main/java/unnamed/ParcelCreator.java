/*
 * One Parcelable.Creator serves several parcel types, chosen by the kind passed at construction.
 * createFromParcel and newArray switch on the same kind, so a creator always produces instances
 * and arrays of one type. Any kind other than 0 to 5 falls to the default branch, which reads a
 * long into a LongStateParcel.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

public final class ParcelCreator implements Parcelable.Creator {

    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch(kind) {
            case 5: {
                int readInt = parcel.readInt();
                return new IntStateParcel(readInt);
            }

            case 1: {
                int readInt = parcel.readInt();
                return new ParceledInt(readInt);
            }

            case 4: {
                float readFloat = parcel.readFloat();
                return new FloatStateParcel(readFloat);
            }

            case 0: {
                int readInt = parcel.readInt();
                // The result code is read first, then an int flag; 0 means no Intent, otherwise
                // Intent.CREATOR reads the Intent that follows. The writing side must use the same
                // order.
                Intent createFromParcel = parcel.readInt() == 0 ? null : Intent.CREATOR.createFromParcel(parcel);
                return new ActivityResultParcel(createFromParcel, readInt);
            }

            case 3: {
                // Kinds 3 and 2 hand the whole parcel to the constructor, which reads its own
                // fields.
                return new ParcelImpl(parcel);
            }

            case 2: {
                return new ParcelRecord(parcel);
            }

            default: {
                long readLong = parcel.readLong();
                return new LongStateParcel(readLong);
            }
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {

             case 5:
                 return new IntStateParcel[size];
            case 1:
                return new ParceledInt[size];
            case 4:
                return new FloatStateParcel[size];
            case 0:
                return new ActivityResultParcel[size];
            case 3:
                return new ParcelImpl[size];
            case 2:
                return new ParcelRecord[size];
            default:
                return new LongStateParcel[size];

        }
    }


}
