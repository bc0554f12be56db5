package support;

import metadata.EmojiMetadata;

/** Stand-in for EmojiCompat's MetadataRepoLoaderCallback. */
public abstract class LoadCallback {
    public abstract void onLoaded(EmojiMetadata metadata);

    public abstract void onFailed(Throwable throwable);
}
