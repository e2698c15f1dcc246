-- English songs: public-domain hymns, stored out of alphabetical order.
-- Build: sqlite3 src/main/assets/englishsongs.db < src/main/sql/englishsongs.sql
CREATE TABLE Songs (Title TEXT, Lyrics TEXT);
CREATE TABLE Songsbookmark (Title TEXT, Lyrics TEXT);
INSERT INTO Songs VALUES ('Rock of Ages', 'Rock of Ages, cleft for me,
Let me hide myself in Thee;
Let the water and the blood,
From Thy wounded side which flowed,
Be of sin the double cure,
Save from wrath and make me pure.');
INSERT INTO Songs VALUES ('Amazing Grace', 'Amazing grace! How sweet the sound
That saved a wretch like me!
I once was lost, but now am found;
Was blind, but now I see.

''Twas grace that taught my heart to fear,
And grace my fears relieved;
How precious did that grace appear
The hour I first believed.');
INSERT INTO Songs VALUES ('What a Friend We Have in Jesus', 'What a friend we have in Jesus,
All our sins and griefs to bear!
What a privilege to carry
Everything to God in prayer!');
INSERT INTO Songs VALUES ('Holy, Holy, Holy', 'Holy, holy, holy! Lord God Almighty!
Early in the morning our song shall rise to Thee;
Holy, holy, holy, merciful and mighty!
God in three Persons, blessed Trinity!');
